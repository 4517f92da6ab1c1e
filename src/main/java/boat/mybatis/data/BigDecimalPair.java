/*
 * Binds BetweenPair to BigDecimal, so the start and end are numbers.
 */
package boat.mybatis.data;

import java.math.BigDecimal;

public class BigDecimalPair extends BetweenPair<BigDecimal> {

    public BigDecimalPair(BigDecimal start, BigDecimal end) {
        super(start, end);
    }

}
