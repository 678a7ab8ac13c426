/*
 * Turns the java.util.Random supplied by getRandom into the two calls RandomHolder forwards,
 * fetching it on every call; for example, nextBounded(5) yields 0 to 4.
 */
package app.random;

import java.util.Random;

public abstract class RandomSource extends RandomHolder {

    public abstract Random getRandom();

    public final int nextBounded(int range) {
       return getRandom().nextInt(range);
    }

    public final int nextInt() {
      return  getRandom().nextInt();
    }


}
