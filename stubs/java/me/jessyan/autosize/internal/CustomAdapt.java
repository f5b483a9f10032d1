// Stands in for AndroidAutoSize (me.jessyan.autosize) for this project's build and run, written from
// the project's callers: the activities that implement it.
package me.jessyan.autosize.internal;

/**
 * An activity that sizes itself by its own design size instead of the app's.
 */
public interface CustomAdapt {

    /** true: scale by the screen width; false: by the height. */
    boolean isBaseOnWidth();

    /** The design size in dp along that side; 0 means the app's configured one. */
    float getSizeInDp();
}
