// Stand-in for the maker's data model (boat.data.model), which no registry serves.
package boat.data.model;

/**
 * The page of rows an entity asks for, 1-based, and the row offset it gives.
 */
public class Paging {

    private int page = 1;

    private int size = 10;

    public void setPage(int page) {
        this.page = page;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getOffset() {
        return (page - 1) * size;
    }

}
