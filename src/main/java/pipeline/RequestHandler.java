/*
 * Declares a suspend-style handle call that receives a Repository and Dimensions through one
 * Dependencies object.
 */
package pipeline;

import app.lifecycle3.Repository;

import ui.scale.Dimensions;

public interface RequestHandler {

    interface Dependencies {
        Repository getStore();

        Dimensions getHandler();
    }

    Object handle(Dependencies deps,
                  kotlin.coroutines.Continuation $completion);
}
