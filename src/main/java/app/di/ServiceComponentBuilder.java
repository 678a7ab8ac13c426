package app.di;

/**
 * Made by SingletonCImpl.retainedComponentBuilder(); keeps the singleton component it came from.
 */
public final class ServiceComponentBuilder
{
    public final SingletonCImpl singletonCImpl;

    public ServiceComponentBuilder(SingletonCImpl singletonCImpl)
    {
        this.singletonCImpl = singletonCImpl;
    }
}
