/*
 * Runs every statement the repository provider builds against an H2 table whose columns match
 * Boat's snake_case names. Each test saves rows, probes with a fresh Boat whose set fields become
 * conditions, and compares results by weight because the database assigns the ids. A session
 * opened per test instance and closed by @AutoClose keeps rows from one test out of another.
 */
package boat.mybatis.repository;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import boat.data.model.Paging;
import boat.mybatis.TestDatabase;
import boat.mybatis.annotation.CreationTimestamp;
import boat.mybatis.annotation.QueryBetween;
import boat.mybatis.annotation.QueryGt;
import boat.mybatis.annotation.QueryGte;
import boat.mybatis.annotation.QueryIn;
import boat.mybatis.annotation.QueryLike;
import boat.mybatis.annotation.QueryLt;
import boat.mybatis.annotation.QueryLte;
import boat.mybatis.annotation.Table;
import boat.mybatis.annotation.UpdateTimestamp;
import boat.mybatis.annotation.Versioning;
import boat.mybatis.data.BigDecimalPair;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.session.SqlSession;
import org.junit.jupiter.api.AutoClose;
import org.junit.jupiter.api.Test;

/** A caller's mapper that extends MybatisRepository, on H2, with no SQL of its own. */
class MybatisRepositoryTest {

    /** The test's entity: columns, timestamps, a version and a field for each condition. */
    @Table(name = "boat")
    public static class Boat extends Paging {
        public Long id;
        public String name;
        public Integer weight;
        @CreationTimestamp public Date createdAt;
        @UpdateTimestamp public Date updatedAt;
        @Versioning public Integer version;
        /**
         * Fields from here down are conditions only, so the table has no column for them.
         */
        @QueryBetween(column = "weight") public BigDecimalPair weightBetween;
        @QueryGt(column = "weight") public Integer weightGt;
        @QueryGte(column = "weight") public Integer weightGte;
        @QueryLt(column = "weight") public Integer weightLt;
        @QueryLte(column = "weight") public Integer weightLte;
        @QueryIn(column = "name") public List<String> names;
        @QueryLike(column = "name") public String nameLike;
    }

    /** The test's mapper. */
    public interface BoatRepository extends MybatisRepository<Boat> {
    }

    /**
     * id is AUTO_INCREMENT because save leaves a null id out of the insert.
     */
    @AutoClose
    private final SqlSession session = TestDatabase.open(BoatRepository.class, "CREATE TABLE boat (id BIGINT"
            + " AUTO_INCREMENT PRIMARY KEY, name VARCHAR(20), weight INT, created_at TIMESTAMP, updated_at TIMESTAMP,"
            + " version INT)");

    private final BoatRepository repository = session.getMapper(BoatRepository.class);

    private Boat save(String name, int weight) {
        Boat boat = new Boat();
        boat.name = name;
        boat.weight = weight;
        // Expects one inserted row, with the generated id written back into boat, as
        // saveThenFindById asserts.
        assertEquals(1, repository.save(boat));
        return boat;
    }

    /**
     * Weights are unique within each test, so the list shows both which rows came back and their
     * order.
     */
    private static List<Integer> weights(List<Boat> boats) {
        return boats.stream().map(boat -> boat.weight).toList();
    }

    @Test
    void saveThenFindById() {
        Boat boat = save("alpha", 1);
        assertNotNull(boat.id);

        Boat found = repository.findById(boat);
        assertEquals("alpha", found.name);
        assertNotNull(found.createdAt);
        assertNotNull(found.updatedAt);
        assertEquals(0, found.version);
    }

    @Test
    void updateChangesFieldsAndVersionOnce() {
        Boat boat = save("alpha", 1);
        boat.name = "beta";
        // save wrote 0 to the row but not to the entity, so the test sets the version the WHERE
        // must match.
        boat.version = 0;
        assertEquals(1, repository.update(boat));

        Boat found = repository.findById(boat);
        assertEquals("beta", found.name);
        assertEquals(1, found.weight);
        assertEquals(1, found.version);
        // The row's version is now 1 while the entity still holds 0, so this update matches
        // nothing.
        assertEquals(0, repository.update(boat));
    }

    @Test
    void deleteRemovesTheRow() {
        Boat boat = save("alpha", 1);
        assertEquals(1, repository.delete(boat));
        assertNull(repository.findById(boat));
    }

    @Test
    void findsAllOrMatchingRowsInIdOrder() {
        save("alpha", 1);
        save("beta", 2);
        save("alpha", 3);
        Boat probe = new Boat();
        probe.name = "alpha";

        // findAll ignores the probe's name and returns all three rows.
        assertEquals(List.of(1, 2, 3), weights(repository.findAll(probe)));
        assertEquals(List.of(1, 3), weights(repository.findList(probe)));
        assertEquals(1, repository.findOne(probe).weight);
        assertEquals(3, repository.findLastOne(probe).weight);
    }

    @Test
    void queryAnnotationsFilterOnTheirColumn() {
        for (int weight = 1; weight <= 5; weight++) {
            save("boat" + weight, weight);
        }
        Boat probe = new Boat();
        probe.weightBetween = new BigDecimalPair(BigDecimal.valueOf(2), BigDecimal.valueOf(5));
        probe.weightLt = 5;
        // BETWEEN 2 AND 5 is inclusive; weight < 5 then drops 5, leaving 2, 3 and 4.
        assertEquals(List.of(2, 3, 4), weights(repository.findList(probe)));
        probe = new Boat();
        probe.weightGt = 2;
        probe.weightLte = 4;
        assertEquals(List.of(3, 4), weights(repository.findList(probe)));
        probe = new Boat();
        probe.weightGte = 3;
        probe.names = List.of("boat1", "boat3", "boat5");
        assertEquals(List.of(3, 5), weights(repository.findList(probe)));
        probe = new Boat();
        probe.names = List.of();
        probe.nameLike = "at2";
        // The empty names list adds no condition, so only LIKE '%at2%' applies and matches boat2.
        assertEquals(List.of(2), weights(repository.findList(probe)));
    }

    @Test
    void findPageAndTotal() {
        for (int weight = 1; weight <= 5; weight++) {
            save("boat", weight);
        }
        save("other", 6);
        Boat probe = new Boat();
        probe.name = "boat";
        probe.setPage(2);
        probe.setSize(2);

        // Offset 2 with size 2 takes the third and fourth of the five boat rows; the other row is
        // filtered out.
        assertEquals(List.of(3, 4), weights(repository.findPage(probe)));
        // The total counts every matching row, ignoring page and size.
        assertEquals(5, repository.findTotal(probe));
    }

}
