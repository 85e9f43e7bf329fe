/*
 * Final subclass with the same message and maxCount as its parent.
 */
package math.exception;

public final class MaxCountReachedException extends MaxCountExceededException {


    public MaxCountReachedException(Integer max) {
        super(max);
    }

}
