/*
 * Builds the SQL text for each repository operation by reflecting over the entity passed in.
 * fields() walks the class chain down to Paging, columns() drops fields that carry a condition
 * annotation, and value() reads each field through MyBatis's MetaObject. Reads and counts are
 * <script> documents whose WHERE holds one condition per non-null field, while insert, update and
 * delete use column fields only. Nothing is cached, so every call reflects the entity's current
 * values.
 */
package boat.mybatis.repository;

import boat.data.model.Paging;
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

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import org.apache.ibatis.builder.annotation.ProviderMethodResolver;
import org.apache.ibatis.reflection.SystemMetaObject;

/**
 * Builds each MybatisRepository method's SQL from the entity's annotations and non-null fields.
 * Selects are XML scripts, so that {@code @QueryIn} can loop over its collection.
 */
public class MybatisRepositoryProvider implements ProviderMethodResolver {

    private static final String BY_ID = " WHERE id = #{id}";

    private static final String ORDER_BY_ID = " ORDER BY id";

    /** Each condition's SQL, from the annotation's column and the field's name. */
    private static final Map<Class<? extends Annotation>, String> QUERIES = Map.of(
            QueryBetween.class, "%s BETWEEN #{%s.start} AND #{%2$s.end}",
            QueryGt.class, "%s > #{%s}",
            QueryGte.class, "%s >= #{%s}",
            QueryLt.class, "%s &lt; #{%s}",
            QueryLte.class, "%s &lt;= #{%s}",
            QueryIn.class, "%s IN (<foreach collection=\"%s\" item=\"item\" separator=\",\">#{item}</foreach>)",
            QueryLike.class, "%s LIKE CONCAT('%%', #{%s}, '%%')");

    /**
     * Ignores every field set on the probe and returns all rows in id order.
     */
    public String findAll(Paging entity) {
        return select(entity, ORDER_BY_ID);
    }

    public String findList(Paging entity) {
        return select(entity, where(entity) + ORDER_BY_ID);
    }

    public String findOne(Paging entity) {
        return select(entity, where(entity) + ORDER_BY_ID + " LIMIT 1");
    }

    public String findLastOne(Paging entity) {
        // Same filter as findOne but ordered descending, so it yields the matching row with the
        // highest id.
        return select(entity, where(entity) + ORDER_BY_ID + " DESC LIMIT 1");
    }

    public String findById(Paging entity) {
        return select(entity, BY_ID);
    }

    public String findPage(Paging entity) {
        // Size and offset come from Paging's getters; page 2 with size 2 gives getOffset (2 - 1) *
        // 2 = 2, so the third and fourth matching rows come back.
        return select(entity, where(entity) + ORDER_BY_ID + " LIMIT #{size} OFFSET #{offset}");
    }

    public String findTotal(Paging entity) {
        // Same filter as findPage without ORDER BY or LIMIT, so it counts all matching rows
        // whatever the page.
        return "<script>SELECT COUNT(*) FROM " + table(entity) + where(entity) + "</script>";
    }

    public String save(Paging entity) {
        StringJoiner columns = new StringJoiner(", ", "INSERT INTO " + table(entity) + " (", ")");
        StringJoiner values = new StringJoiner(", ", " VALUES (", ")");
        for (Field field : columns(entity)) {
            // Timestamps and the version are set by the database whatever the entity holds, and
            // the entity's own fields are not changed.
            if (field.isAnnotationPresent(CreationTimestamp.class) || field.isAnnotationPresent(UpdateTimestamp.class)) {
                values.add("CURRENT_TIMESTAMP");
            } else if (field.isAnnotationPresent(Versioning.class)) {
                values.add("0");
            } else if (value(entity, field) != null) {
                values.add("#{" + field.getName() + "}");
            } else {
                // A null plain field, such as an unset id, leaves out both column and value, so
                // the table's default applies.
                continue;
            }
            columns.add(column(field));
        }
        return columns + values.toString();
    }

    public String update(Paging entity) {
        StringJoiner sets = new StringJoiner(", ", "UPDATE " + table(entity) + " SET ", BY_ID);
        String version = "";
        for (Field field : columns(entity)) {
            String column = column(field);
            // The id stays out of SET because BY_ID uses it; a null plain field is left unchanged
            // rather than set to NULL.
            if (field.getName().equals("id") || field.isAnnotationPresent(CreationTimestamp.class)) {
                continue;
            } else if (field.isAnnotationPresent(UpdateTimestamp.class)) {
                sets.add(column + " = CURRENT_TIMESTAMP");
            } else if (field.isAnnotationPresent(Versioning.class)) {
                sets.add(column + " = " + column + " + 1");
                // The current version joins the WHERE, so an update made with a stale version
                // matches no row and returns 0.
                version = " AND " + column + " = #{" + field.getName() + "}";
            } else if (value(entity, field) != null) {
                sets.add(column + " = #{" + field.getName() + "}");
            }
        }
        // The guard follows the joiner's BY_ID suffix, giving e.g. UPDATE boat SET name = #{name},
        // ..., version = version + 1 WHERE id = #{id} AND version = #{version}.
        return sets + version;
    }

    public String delete(Paging entity) {
        return "DELETE FROM " + table(entity) + BY_ID;
    }

    private static String select(Paging entity, String tail) {
        // The <script> wrapping makes MyBatis parse the text as XML, which the foreach of @QueryIn
        // and the escaped &lt; in QUERIES need.
        StringJoiner columns = new StringJoiner(", ", "<script>SELECT ", " FROM " + table(entity) + tail + "</script>");
        for (Field field : columns(entity)) {
            // Aliasing each snake_case column to its field name lets rows map back onto fields
            // such as createdAt.
            columns.add(column(field) + " AS " + field.getName());
        }
        return columns.toString();
    }

    private static String where(Paging entity) {
        // With no usable field the empty value drops WHERE entirely, so the filtered finds then
        // cover every row.
        StringJoiner conditions = new StringJoiner(" AND ", " WHERE ", "").setEmptyValue("");
        for (Field field : fields(entity)) {
            Object value = value(entity, field);
            // An empty collection is skipped like null, since IN over it would render IN ().
            if (value != null && !(value instanceof Collection && ((Collection<?>) value).isEmpty())) {
                String query = query(field);
                conditions.add(query != null ? query : column(field) + " = #{" + field.getName() + "}");
            }
        }
        return conditions.toString();
    }

    private static Object value(Paging entity, Field field) {
        return SystemMetaObject.forObject(entity).getValue(field.getName());
    }

    private static String table(Paging entity) {
        return entity.getClass().getAnnotation(Table.class).name();
    }

    private static String column(Field field) {
        // Puts an underscore before each capital, then lowercases: createdAt becomes created_at
        // and id stays id.
        return field.getName().replaceAll("([A-Z])", "_$1").toLowerCase(Locale.ROOT);
    }

    /** The field's condition from its {@code @Query...} annotation; null where the field is a column. */
    private static String query(Field field) {
        for (Annotation query : field.getAnnotations()) {
            String format = QUERIES.get(query.annotationType());
            if (format != null) {
                try {
                    Object column = query.annotationType().getMethod("column").invoke(query);
                    // The column fills the first %s and the field name the second: weightBetween
                    // on weight gives weight BETWEEN #{weightBetween.start} AND
                    // #{weightBetween.end}.
                    return String.format(format, column, field.getName());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return null;
    }

    private static List<Field> fields(Paging entity) {
        List<Field> fields = new ArrayList<>();
        // The walk stops before Paging, so page and size never become columns or conditions.
        for (Class<?> type = entity.getClass(); type != Paging.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static List<Field> columns(Paging entity) {
        List<Field> columns = fields(entity);
        // Keeps probe-only fields such as weightGt out of SELECT, INSERT and UPDATE.
        columns.removeIf(field -> query(field) != null);
        return columns;
    }

}
