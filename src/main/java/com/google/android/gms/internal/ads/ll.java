/*
 * Compares two cl objects on their float fields: b ascending, then a ascending, then (d − b) × (c
 * − a) descending. For example, if both have b = 0 and a = 0 and the first has c = 2 and d = 3,
 * its product is 6; if the second's is 4, compare returns -1 and the first sorts earlier.
 */
package com.google.android.gms.internal.ads;

import java.util.Comparator;

// orders by b, then by a, then larger area first
public final class ll implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        cl first = (cl) obj;
        cl second = (cl) obj2;
        float firstB = first.b;
        float secondB = second.b;
        if (firstB < secondB) {
            return -1;
        }
        if (firstB > secondB) {
            return 1;
        }
        float firstA = first.a;
        float secondA = second.a;
        if (firstA < secondA) {
            return -1;
        }
        if (firstA > secondA) {
            return 1;
        }
        float firstHeight = first.d - firstB;
        float firstWidth = first.c - firstA;
        float secondHeight = second.d - secondB;
        float secondWidth = second.c - secondA;
        float firstArea = firstHeight * firstWidth;
        float secondArea = secondHeight * secondWidth;
        if (firstArea > secondArea) {
            return -1;
        }
        return firstArea < secondArea ? 1 : 0;
    }
}
