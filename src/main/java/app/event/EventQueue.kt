/*
 * Buffers events in a bounded queue of 512; once it is full, offer returns false and the new event
 * is not added.
 */
package app.event

import java.util.concurrent.ArrayBlockingQueue

class EventQueue {
    private val queue = ArrayBlockingQueue<Event>(512)
    private val lock = Any()

    fun enqueue(event: Event) {
        synchronized(lock) {
            queue.offer(event)
        }
    }
}
