/*
 * Supplies InjectionTarget objects whose members are filled in by a Dagger MembersInjector,
 * creating a fresh target on each get call.
 */
package com.vungle.publisher;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MembersInjectingFactory implements Factory {
    private final MembersInjector<InjectableContainer.InjectionTarget> membersInjector;

    @Override
    public final Object get() {
        // Runs the injector on the new target and returns that same instance.
        return MembersInjectors.injectMembers(this.membersInjector, new InjectableContainer.InjectionTarget());
    }

    private MembersInjectingFactory(MembersInjector<InjectableContainer.InjectionTarget> membersInjector) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
    }

    /**
     * Only way to obtain an instance, since the constructor is private.
     */
    public static Factory<InjectableContainer.InjectionTarget> create(MembersInjector<InjectableContainer.InjectionTarget> injector) {
        return new MembersInjectingFactory(injector);
    }
}
