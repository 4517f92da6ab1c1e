package boat.mybatis.handler.type;

import java.util.ArrayList;

/**
 * Integer values kept as one JSON text column by IntegerListTypeHandler.
 */
public class IntegerList extends ArrayList<Integer> {
}
