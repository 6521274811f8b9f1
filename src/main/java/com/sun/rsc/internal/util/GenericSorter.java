package com.sun.rsc.internal.util;

import java.text.Collator;

/**
 * This is an easy way to sort any object that you can
 * generically get type and compare the values.  Extend
 * this class, and override the compare(Object, Object)
 * method.  The compare() method in this class uses
 * Collator.compare() and returns the result.
 */

public class GenericSorter {

    public static String sccs_id = "@(#)GenericSorter.java	1.3 01/25/01 SMI";

    // constructors 
    public GenericSorter() {
    }

    // public methods

    public void doSort(Object[] objects) {
        // Sorts in place. An empty or one-element array is left alone, since qsort acts only when
        // right > left.
        qsort(objects, 0, objects.length-1);
    }

    // protected methods

    protected void qsort(Object[] objects, int left, int right) {
	int lo, hi;
	Object partition;

	lo = left;
	hi = right;
	if (right > left) {
	    // The middle element is the pivot. Equal elements may change order, so the sort is not
	    // stable.
	    partition = objects[(left + right)/2];
	    while (lo <= hi) {
		while (lo < right && compare(objects[lo], partition) < 0) {
		    lo++;
		}
		while (hi > left && compare(objects[hi], partition) > 0) {
		    hi--;
		}
		if (lo <= hi) {
		    swap(objects, lo, hi);
		    lo++;
		    hi--;
		}
	    }
	    // Do the next parts, skipping parts with nothing to sort
	    if (left < hi) {
		qsort(objects, left, hi);
	    }
	    if (lo < right) {
		qsort(objects, lo, right);
	    }
	}
    }


    protected int compare(Object val1, Object val2) {

	// Elements are compared by toString() using a Collator for the default locale; a null element
	// throws.
	String s1 = val1.toString();
	String s2 = val2.toString();
	// getInstance - created for the JVM's default locale
	return Collator.getInstance().compare(s1, s2);
    }


    protected void swap(Object[] objects, int v1, int v2) {
        Object temp;
        temp = objects[v1];
        objects[v1] = objects[v2];
        objects[v2] = temp;
    }

} // class GenericSorter
