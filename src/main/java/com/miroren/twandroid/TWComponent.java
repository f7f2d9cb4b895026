package com.miroren.twandroid;

import com.miroren.twandroid.biometrics.CommunityAppsModule;
import com.miroren.twandroid.dagger.ArmyModule;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app's object graph for this variant. The inject methods come from CommonInjections;
 * DaggerTWComponent implements them.
 */
@Singleton
@Component(modules = {BaseDaggerModule.class, TwapiModule.class, CommunityAppsModule.class, ArmyModule.class})
public interface TWComponent extends CommonInjections {
}
