/*
 * Abstract type joining i1 and i0_2, with no members of its own.
 */
package kg;

import jg.i0_2;
import jg.i1;

public abstract class d_2 extends i1 implements i0_2 {}
