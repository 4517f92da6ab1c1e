/*
 * Stores an IntegerList in a single string column as JSON text and reads it back.
 * setNonNullParameter writes through Jackson.asJson, while the three getNullableResult overloads
 * (by column name, by column index and from a callable statement's output parameter) fetch the
 * value as a string and share parse.
 */
package boat.mybatis.handler;

import boat.commons.jackson.Jackson;
import boat.mybatis.handler.type.IntegerList;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;

@MappedTypes(IntegerList.class)
public class IntegerListTypeHandler extends BaseTypeHandler<IntegerList> {

    /**
     * BaseTypeHandler binds a null list as SQL NULL itself, so only non-null lists get here;
     * jdbcType is ignored and setString is always used.
     */
    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, IntegerList parameter,
                                    JdbcType jdbcType) throws SQLException {
        preparedStatement.setString(i, Jackson.asJson(parameter));
    }

    @Override
    public IntegerList getNullableResult(ResultSet resultSet, String columnName) throws SQLException {
        return parse(resultSet.getString(columnName));
    }

    @Override
    public IntegerList getNullableResult(ResultSet resultSet, int columnIndex) throws SQLException {
        return parse(resultSet.getString(columnIndex));
    }

    @Override
    public IntegerList getNullableResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        return parse(callableStatement.getString(columnIndex));
    }

    private IntegerList parse(String json) {
        // SQL NULL stays null rather than an empty list; other text must parse as IntegerList JSON.
        if (json == null) {
            return null;
        } else {
            return Jackson.asObject(json, IntegerList.class);
        }
    }

}
