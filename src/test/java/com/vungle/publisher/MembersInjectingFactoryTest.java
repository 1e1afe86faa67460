/*
 * Plain JUnit test of MembersInjectingFactory. A recording MembersInjector is wrapped by create.
 * Each of two get calls must return a distinct InjectionTarget that passed through the injector
 * once, in call order.
 */
package com.vungle.publisher;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import dagger.MembersInjector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

public class MembersInjectingFactoryTest
{
	@Test
	public void everyGetInjectsANewTarget()
	{
		// Declared final so the anonymous injector can append each target it receives.
		final List<InjectableContainer.InjectionTarget> injected = new ArrayList<InjectableContainer.InjectionTarget>();
		MembersInjector<InjectableContainer.InjectionTarget> injector = new MembersInjector<InjectableContainer.InjectionTarget>()
		{
			@Override
			public void injectMembers( InjectableContainer.InjectionTarget target )
			{
				injected.add( target );
			}
		};
		dagger.internal.Factory<InjectableContainer.InjectionTarget> factory = MembersInjectingFactory.create( injector );

		InjectableContainer.InjectionTarget first = factory.get();
		InjectableContainer.InjectionTarget second = factory.get();

		// The factory must not cache: each get builds a new target.
		assertNotSame( first, second );
		assertEquals( 2, injected.size() );
		assertSame( first, injected.get( 0 ) );
		assertSame( second, injected.get( 1 ) );
	}
}
