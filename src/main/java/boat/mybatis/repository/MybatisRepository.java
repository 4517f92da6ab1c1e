/*
 * Declares the generic mapper for entities that extend Paging: finders, a count, insert, update
 * and delete. No method carries SQL; each provider annotation names only
 * MybatisRepositoryProvider, so MyBatis resolves which provider method builds the statement and
 * calls it with the entity.
 */
package boat.mybatis.repository;

import boat.data.model.Paging;

import java.util.List;

import org.apache.ibatis.annotations.DeleteProvider;
import org.apache.ibatis.annotations.InsertProvider;
import org.apache.ibatis.annotations.Options;
import org.apache.ibatis.annotations.SelectProvider;
import org.apache.ibatis.annotations.UpdateProvider;

/**
 * @描述：Mybatis 仓库接口
 *
 */
public interface MybatisRepository<T extends Paging> {

    @SelectProvider(MybatisRepositoryProvider.class)
    List<T> findAll(T entity);

    @SelectProvider(MybatisRepositoryProvider.class)
    List<T> findList(T entity);

    @SelectProvider(MybatisRepositoryProvider.class)
    T findOne(T entity);

    @SelectProvider(MybatisRepositoryProvider.class)
    T findLastOne(T entity);

    @SelectProvider(MybatisRepositoryProvider.class)
    T findById(T entity);

    @SelectProvider(MybatisRepositoryProvider.class)
    List<T> findPage(T entity);

    @SelectProvider(MybatisRepositoryProvider.class)
    long findTotal(T entity);

    /**
     * The database's generated id column is copied back into the entity's id property; the int
     * result is the affected row count.
     */
    @InsertProvider(MybatisRepositoryProvider.class)
    @Options(useGeneratedKeys = true, keyProperty = "id", keyColumn = "id")
    int save(T entity);

    @UpdateProvider(MybatisRepositoryProvider.class)
    int update(T entity);

    @DeleteProvider(MybatisRepositoryProvider.class)
    int delete(T entity);

}
