package app.resources3;

/**
 * The application injector that SingletonComponentBridge implements; BaseApplication casts the
 * component to AppInjector, so this carries AppInjector's inject method.
 */
public interface ApplicationInjector extends AppInjector {
}
