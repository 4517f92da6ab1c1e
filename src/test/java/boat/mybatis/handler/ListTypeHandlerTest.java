/*
 * Checks through an H2 table that the list type handlers registered by TestDatabase store
 * IntegerList, LongList and StringList fields as JSON text and read them back as equal lists. It
 * also checks that a null list stays null both ways. Each test instance opens its own session,
 * which @AutoClose closes afterwards.
 */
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
import org.junit.jupiter.api.AutoClose;
import org.junit.jupiter.api.Test;

/** The list type handlers, registered by package, keep each list as one JSON text column. */
class ListTypeHandlerTest {

    /** One row of the test's table. */
    public static class Row {
        /**
         * Defaults to 1 so a bare new Row() still inserts a full row while its lists stay null.
         */
        public Integer id = 1;
        public IntegerList integers;
        public LongList longs;
        public StringList strings;
    }

    /** The test's own mapper. */
    public interface RowMapper {

        @Insert("INSERT INTO list_row VALUES (#{id}, #{integers}, #{longs}, #{strings})")
        int insert(Row row);

        @Select("SELECT * FROM list_row")
        Row find();

        /**
         * Joins the raw stored columns, so the test sees the JSON text itself rather than the
         * decoded lists.
         */
        @Select("SELECT CONCAT(integers, longs, strings) FROM list_row")
        String text();

    }

    @AutoClose
    private final SqlSession session = TestDatabase.open(RowMapper.class,
            "CREATE TABLE list_row (id INT, integers VARCHAR, longs VARCHAR, strings VARCHAR)");

    private final RowMapper mapper = session.getMapper(RowMapper.class);

    @Test
    void listsRoundTripAsJsonText() {
        Row row = new Row();
        row.integers = new IntegerList();
        Collections.addAll(row.integers, 1, 2);
        row.longs = new LongList();
        row.longs.add(3L);
        row.strings = new StringList();
        Collections.addAll(row.strings, "a", "b");
        mapper.insert(row);

        // The stored JSON is compact, with strings quoted and longs written like integers.
        assertEquals("[1,2][3][\"a\",\"b\"]", mapper.text());
        Row found = mapper.find();
        assertEquals(row.integers, found.integers);
        assertEquals(row.longs, found.longs);
        assertEquals(row.strings, found.strings);
    }

    @Test
    void nullColumnReadsBackAsNull() {
        mapper.insert(new Row());
        Row found = mapper.find();
        // A NULL column reads back as null, not as an empty list.
        assertNull(found.integers);
        assertNull(found.longs);
        assertNull(found.strings);
    }

}
