package boat.mybatis.data;

/**
 * The two ends of a range, read by a {@code @QueryBetween} condition as start and end.
 */
public class BetweenPair<T> {

    private final T start;

    private final T end;

    public BetweenPair(T start, T end) {
        this.start = start;
        this.end = end;
    }

    public T getStart() {
        return start;
    }

    public T getEnd() {
        return end;
    }

}
