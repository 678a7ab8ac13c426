package jg;

/**
 * kotlinx.coroutines.CoroutineScope under its renamed name.
 */
public interface a0_2 extends kotlinx.coroutines.CoroutineScope {}
