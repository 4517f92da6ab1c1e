package boat.mybatis.handler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import boat.mybatis.TestDatabase;
import boat.mybatis.handler.type.IntegerList;
import boat.mybatis.handler.type.LongList;
import boat.mybatis.handler.type.StringList;

import java.util.Collections;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The list type handlers, registered by package, keep each list as one JSON text column.
 */
class ListTypeHandlerTest {

    /**
     * One row of the test's table.
     */
    public static class Row {
        public Integer id;
        public IntegerList integers;
        public LongList longs;
        public StringList strings;
    }

    /**
     * The test's own mapper.
     */
    public interface RowMapper {

        @Insert("INSERT INTO list_row VALUES (#{id}, #{integers}, #{longs}, #{strings})")
        int insert(Row row);

        @Select("SELECT * FROM list_row WHERE id = #{id}")
        Row find(int id);

        @Select("SELECT CONCAT(integers, longs, strings) FROM list_row WHERE id = #{id}")
        String text(int id);

    }

    private SqlSession session;

    private RowMapper mapper;

    @BeforeEach
    void open() throws Exception {
        session = TestDatabase.open(RowMapper.class,
                "CREATE TABLE list_row (id INT, integers VARCHAR(100), longs VARCHAR(100), strings VARCHAR(100))");
        mapper = session.getMapper(RowMapper.class);
    }

    @AfterEach
    void close() {
        session.close();
    }

    @Test
    void listsRoundTripAsJsonText() {
        Row row = new Row();
        row.id = 1;
        row.integers = new IntegerList();
        Collections.addAll(row.integers, 1, 2);
        row.longs = new LongList();
        row.longs.add(3L);
        row.strings = new StringList();
        Collections.addAll(row.strings, "a", "b");
        mapper.insert(row);

        assertEquals("[1,2][3][\"a\",\"b\"]", mapper.text(1));
        Row found = mapper.find(1);
        assertEquals(row.integers, found.integers);
        assertEquals(row.longs, found.longs);
        assertEquals(row.strings, found.strings);
    }

    @Test
    void nullColumnReadsBackAsNull() {
        Row row = new Row();
        row.id = 2;
        mapper.insert(row);

        Row found = mapper.find(2);
        assertNull(found.integers);
        assertNull(found.longs);
        assertNull(found.strings);
    }

}
