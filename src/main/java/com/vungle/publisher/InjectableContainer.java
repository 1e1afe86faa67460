package com.vungle.publisher;

public class InjectableContainer {

    /**
     * The object MembersInjectingFactory builds anew and hands to its injector on every get().
     */
    public static class InjectionTarget {
    }
}
