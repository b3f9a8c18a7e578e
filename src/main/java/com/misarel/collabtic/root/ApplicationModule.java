package com.misarel.collabtic.root;

import dagger.Module;

/**
 * Application-level Dagger module of ApplicationComponents; it provides nothing that the injected
 * classes ask for (they only take IAPIServiceInterface from ApiModuleService).
 */
@Module
public class ApplicationModule {
}
