/*
 * Abstract unit of work run through execute, holding a ServiceContract reference.
 */
package app.target.settings;

public abstract class Command {
    public ServiceContract service;

    public abstract void execute();
}
