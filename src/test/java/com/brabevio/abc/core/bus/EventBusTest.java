package com.brabevio.abc.core.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    static class Ping extends BusEvent {
        @Override
        public int getType() {
            // This type must match the first register call, or nothing is delivered.
            return 8193;
        }
    }

    @Test
    public void eventPostedFromAnotherThreadReachesListenerOnMainLooper() throws Exception {
        final List<BusEvent> received = new ArrayList<>();
        final List<Thread> threads = new ArrayList<>();
        BusListener listener = new BusListener() {
            @Override
            public void onEvent(BusEvent event) {
                received.add(event);
                threads.add(Thread.currentThread());
            }
        };
        // The listener is registered for two types, but Ping carries only 8193, so exactly one
        // delivery is expected.
        EventBus.getInstance().register(8193, listener);
        EventBus.getInstance().register(8194, listener);
        final Ping ping = new Ping();
        Thread poster = new Thread(new Runnable() {
            @Override
            public void run() {
                EventBus.getInstance().onEvent(ping);
            }
        });
        poster.start();
        poster.join();
        // The post from another thread is queued on the main looper. The listener runs only when
        // this idle drains the queue.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, received.size());
        assertSame(ping, received.get(0));
        assertSame(Looper.getMainLooper().getThread(), threads.get(0));

        // After this, only the 8194 registration remains, and it must not receive a Ping, so the
        // count stays one.
        EventBus.getInstance().unregister(8193, listener);
        EventBus.getInstance().onEvent(ping);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, received.size());
    }
}
