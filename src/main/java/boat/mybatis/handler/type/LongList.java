package boat.mybatis.handler.type;

import java.util.ArrayList;

/**
 * Long values kept as one JSON text column by LongListTypeHandler.
 */
public class LongList extends ArrayList<Long> {
}
