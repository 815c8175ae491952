/*
 * Holds the process-wide HttpService, so every holder shares one client and its cookies.
 */
package app.sync;

import app.settings.HttpService;

public class SharedClientHolder
{
    public final HttpService service;

    public SharedClientHolder()
    {
        service = HttpService.getInstance();
    }
}
