package boat.mybatis.handler.type;

import java.util.ArrayList;

/**
 * String values kept as one JSON text column by StringListTypeHandler.
 */
public class StringList extends ArrayList<String> {
}
