/*
 * ReplayHolder for LogEvent values; ModelListAction looks for it on the object stack.
 */
package app.xmlmodel;

import event.LogEvent;

import replay.ReplayHolder;

public class ModelHolder extends ReplayHolder<LogEvent>
{
}
