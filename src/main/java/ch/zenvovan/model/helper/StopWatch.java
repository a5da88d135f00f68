/*
 * Declares only a private long field named time and no methods.
 */
package ch.zenvovan.model.helper;

public class StopWatch {

    private long time;
}
