/*
 * Builds a new PairHolder on every get call from one Item taken from each of two providers; the
 * second provider's value is cast to Item.
 */
package app.factory;

public final class PairFactory implements tt.b_2 {
    public final g40.a_2<Item> firstProvider;
    public final tt.d_2 secondProvider;

    public PairFactory(tt.d_2 firstProvider, tt.d_2 secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        Item first = this.firstProvider.get();
        Item second = (Item) this.secondProvider.get();
        return new PairHolder(first, second);
    }
}
