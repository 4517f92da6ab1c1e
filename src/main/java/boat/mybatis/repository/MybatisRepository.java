package boat.mybatis.repository;

import boat.data.model.Paging;

import java.util.List;

/**
 * @描述：Mybatis 仓库接口
 *
 */
public interface MybatisRepository<T extends Paging> {

    /**
     * Each method takes one T bounded by Paging, so paging fields travel with the entity.
     */
    List<T> findAll(T entity);

    List<T> findList(T entity);

    T findOne(T entity);

    T findLastOne(T entity);

    T findById(T entity);

    List<T> findPage(T entity);

    long findTotal(T entity);

    int save(T entity);

    int update(T entity);

    int delete(T entity);

}
