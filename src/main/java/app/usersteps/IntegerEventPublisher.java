/*
 * A single shared publisher for Integer events, reached through the static instance field.
 */
package app.usersteps;

import com.instabug.library.core.eventbus.eventpublisher.AbstractEventPublisher;

public final class IntegerEventPublisher extends AbstractEventPublisher<Integer> {
    public static final IntegerEventPublisher instance = new IntegerEventPublisher();
}
