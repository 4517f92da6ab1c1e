package boat.mybatis;

import org.apache.ibatis.datasource.unpooled.UnpooledDataSource;
import org.apache.ibatis.mapping.Environment;
import org.apache.ibatis.session.Configuration;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.apache.ibatis.transaction.jdbc.JdbcTransactionFactory;

/**
 * Opens a session on a new in-memory H2 database, with MyBatis set up as a caller sets it up.
 */
public final class TestDatabase {

    public static SqlSession open(Class<?> mapper, String ddl) {
        Configuration configuration = new Configuration(new Environment("test", new JdbcTransactionFactory(),
                new UnpooledDataSource("org.h2.Driver", "jdbc:h2:mem:;INIT=" + ddl, null, null)));
        configuration.getTypeHandlerRegistry().register("boat.mybatis.handler");
        configuration.addMapper(mapper);
        return new SqlSessionFactoryBuilder().build(configuration).openSession();
    }

}
