/*
 * Trims one of four persistent push queues and stores the result, with the slot chosen by index: 0
 * is morning, 1 is afternoon, 2 is evening, and any other value is supplement. Each case removes
 * the pending items from the queue, points the matching static PushControl field at the trimmed
 * list, and writes it to KvStore under that slot's key. The four cases differ only in the field
 * and key. CopyOnWriteArrayList copies its array on each write, so readers iterating the old list
 * elsewhere are not disturbed by removeAll.
 */
package app.notification;

import java.util.concurrent.CopyOnWriteArrayList;

import app.anim.KvStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QueueFlushAction implements Function0 {
	/**
	 * Items to drop from the queue; it must be non-null, because isEmpty is called on it without a
	 * check.
	 */
	public final CopyOnWriteArrayList pending;
	/**
	 * Queue to trim; when it is null nothing is assigned or persisted and the action just returns
	 * Unit.
	 */
	public final CopyOnWriteArrayList queue;
    /**
     * Slot selector; negative numbers and values above 2 all go to the supplement queue.
     */
    public final int index;
    
    public QueueFlushAction(CopyOnWriteArrayList pending, CopyOnWriteArrayList queue, int index) {
    	this.index = index;
    	this.pending = pending;
        this.queue = queue;	
    }

	@Override
    public final Object invoke() {
    
        switch(this.index) 
        {
            case 0:
            {
            	boolean empty = this.pending.isEmpty();
            	CopyOnWriteArrayList recLancet = this.queue;
            	CopyOnWriteArrayList pending = this.pending;
            	// removeAll drops every element equal to any pending item, duplicates included:
            	// queue [a, b, a, c] with pending [a] becomes [b, c]. An empty pending list skips
            	// removal but the queue is still stored.
            	if(!empty && recLancet != null)
            	{
                    
                    recLancet.removeAll(pending);
            	}
	            
            	if(recLancet != null)
            	{
                    // The static field gets this same list object, not a copy, so later changes
                    // through either reference are seen by both.
                    PushControl.morningQueue = recLancet;   
                    KvStore.INSTANCE.putObject(recLancet, "Queue_List_Morning", true);
	            }
                return Unit.INSTANCE;
            }
            case 1:
            {
            	boolean empty = this.pending.isEmpty();
            	CopyOnWriteArrayList recLancet = this.queue;
            	CopyOnWriteArrayList pending = this.pending;
            	if(!empty && recLancet != null)
            	{
                    
                    recLancet.removeAll(pending);
            	}
	            
            	if(recLancet != null)
            	{
	                PushControl.afterNoonQueue = recLancet; 
                    KvStore.INSTANCE.putObject(recLancet, "Queue_List_AfterNoon", true);
            	}    
            	return Unit.INSTANCE;
            }
            case 2: 
            {
            	boolean empty = this.pending.isEmpty();
            	CopyOnWriteArrayList recLancet = this.queue;
            	CopyOnWriteArrayList pending = this.pending;
            	if(!empty && recLancet != null)
            	{
                    
                    recLancet.removeAll(pending);
            	}
            	
            	if(recLancet != null)
            	{
	                PushControl.eveningQueue = recLancet;    
                    KvStore.INSTANCE.putObject(recLancet, "Queue_List_Evening", true);
            	}
	            return Unit.INSTANCE;
            }
            default: 
            {
            	boolean empty = this.pending.isEmpty();
            	CopyOnWriteArrayList recLancet = this.queue;
            	CopyOnWriteArrayList pending = this.pending;
            	if(!empty && recLancet != null)
            	{
                    
                    recLancet.removeAll(pending);
            	}
            	if(recLancet != null)
            	{
                    PushControl.supplementQueue = recLancet;                   
                    KvStore.INSTANCE.putObject(recLancet, "Queue_List_Supplement", true);
            	}
                return Unit.INSTANCE;
	            }
        }
    }
}
