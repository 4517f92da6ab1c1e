/*
 * Maps a LongList to and from a string column holding JSON. Writes serialize with Jackson.asJson;
 * reads by column name, by column index or from a callable statement's output parameter all fetch
 * a string and hand it to parse, so a change to the format must be made in parse and the write
 * call together.
 */
package boat.mybatis.handler;

import boat.commons.jackson.Jackson;
import boat.mybatis.handler.type.LongList;

import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.apache.ibatis.type.BaseTypeHandler;
import org.apache.ibatis.type.JdbcType;
import org.apache.ibatis.type.MappedTypes;

@MappedTypes(LongList.class)
public class LongListTypeHandler extends BaseTypeHandler<LongList> {

    /**
     * Only non-null lists arrive, since BaseTypeHandler sets SQL NULL for null; the jdbcType hint
     * plays no part.
     */
    @Override
    public void setNonNullParameter(PreparedStatement preparedStatement, int i, LongList parameter, JdbcType jdbcType)
            throws SQLException {
        preparedStatement.setString(i, Jackson.asJson(parameter));
    }

    @Override
    public LongList getNullableResult(ResultSet resultSet, String columnName) throws SQLException {
        return parse(resultSet.getString(columnName));
    }

    @Override
    public LongList getNullableResult(ResultSet resultSet, int columnIndex) throws SQLException {
        return parse(resultSet.getString(columnIndex));
    }

    @Override
    public LongList getNullableResult(CallableStatement callableStatement, int columnIndex) throws SQLException {
        return parse(callableStatement.getString(columnIndex));
    }

    private LongList parse(String json) {
        // SQL NULL stays null rather than an empty list; other text must parse as LongList JSON.
        if (json == null) {
            return null;
        } else {
            return Jackson.asObject(json, LongList.class);
        }
    }

}
