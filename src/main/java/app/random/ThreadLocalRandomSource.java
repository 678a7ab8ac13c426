/*
 * Supplies the Random held in its RandomStorage, fetched and cast on every getRandom call.
 */
package app.random;

import java.util.Random;

public final  class ThreadLocalRandomSource extends RandomSource{

    public final RandomStorage randomStorage = new RandomStorage();

    @Override
    public Random getRandom() {
        Object obj  = this.randomStorage.get();
        return (Random)obj;
    }
}
