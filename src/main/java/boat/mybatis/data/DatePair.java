/*
 * Binds BetweenPair to Date, so the start and end are dates.
 */
package boat.mybatis.data;

import java.util.Date;

public class DatePair extends BetweenPair<Date> {

    public DatePair(Date start, Date end) {
        super(start, end);
    }

}
