/*
 * Holds one process-wide TWComponent. initProductionModules builds it from the application
 * context, setModule lets any other component replace it, and getModule returns null until one of
 * those has run.
 */
package com.miroren.twandroid;

import android.content.Context;

import com.miroren.twandroid.dagger.ArmyModule;

public class DaggerHelper
{
	static TWComponent objectGraph;

	public synchronized static void initProductionModules(Context applicationContext)
	{
		objectGraph = DaggerTWComponent.builder().baseDaggerModule(new BaseDaggerModule(applicationContext)).armyModule(new ArmyModule(applicationContext)).build();
	}

	public static void setModule(TWComponent injector)
	{
		objectGraph = injector;
	}

	public static TWComponent getModule()
	{
		return objectGraph;
	}

}
