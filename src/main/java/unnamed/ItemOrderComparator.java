/*
 * Comparator with two orderings chosen by kind: kind 0 ranks ScrollState entries, and any other
 * kind sorts ValueHolder2 entries by ascending order.
 */
package unnamed;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator{

    public final int kind;

    public ItemOrderComparator(int i) {
        kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        int i;
        switch(kind) {
            case 0: // '\0'
            {
                ScrollState scrollposition = (ScrollState)obj;
                ScrollState other = (ScrollState)obj1;
                // entries without a view go last, immediate ones first
                if((scrollposition.view == null) != (other.view == null)) {
                    if(scrollposition.view == null)
                        return 1;
                } else
                if(scrollposition.immediate == other.immediate) {
                    // Among entries alike in view and immediacy, higher velocity comes first, then
                    // smaller distance. Example: velocities 5 and 3 give 3 - 5 = -2, so the faster
                    // first entry sorts earlier.
                    i = other.velocity - scrollposition.velocity;
                    if(i == 0) {
                        i = scrollposition.distance - other.distance;
                        if(i == 0)
                            return 0;
                        else
                            return i;
                    } else {
                        return i;
                    }
                } else{
                    if(!scrollposition.immediate)
                        return 1;
                }
                return -1;
            }
            default:
            {
                ValueHolder2 first = (ValueHolder2)obj;
                ValueHolder2 second = (ValueHolder2)obj1;
                // Ascending by order field, and equal orders compare as 0.
                return first.order - second.order;
            }
        }    	
    }
}
