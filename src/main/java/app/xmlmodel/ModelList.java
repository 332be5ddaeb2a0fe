/*
 * ReplayFactory of LogEvent built from recorded XML events, a name and an attribute map, all
 * passed straight to the superclass.
 */
package app.xmlmodel;

import event.LogEvent;

import replay.ReplayFactory;

import xmlevent.XmlEvent;

import java.util.List;
import java.util.Map;

public class ModelList extends ReplayFactory<LogEvent>
{
    ModelList(List<XmlEvent> list, String name, Map<String, String> attributeMap)
    {
        super(list, name, attributeMap);
    }
}
