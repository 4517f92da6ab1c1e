package boat.mybatis;

import java.sql.SQLException;
import java.sql.Statement;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * Opens a session on a private in-memory H2 database, with MyBatis set up as a caller sets it up.
 */
public final class TestDatabase {

    private TestDatabase() {
    }

    public static SqlSession open(Class<?> mapper, String ddl) throws SQLException {
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(),
                new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:", null, null)));
        configuration.getTypeHandlerRegistry().register("boat.mybatis.handler");
        configuration.addMapper(mapper);
        SqlSession session = new SqlSessionFactoryBuilder().build(configuration).openSession();
        try (Statement statement = session.getConnection().createStatement()) {
            statement.execute(ddl);
        }
        return session;
    }

}
