/*
 * Records the XML events inside an element and, when the element ends, hands them to a ModelHolder
 * on top of the object stack. begin starts a fresh list and registers as a listener, and onEvent
 * appends each event it receives. end unregisters first, then builds a ModelList named by the
 * holder's key.
 */
package app.xmlmodel;

import action.BaseAction;

import context.ActionContext;

import ch.qos.logback.core.joran.spi.ActionException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

import replay.ReplayHolder;

import xmlevent.XmlEvent;
import xmlevent.XmlEventListener;

public class ModelListAction extends BaseAction implements XmlEventListener
{
    List<XmlEvent> models;

    @Override
    public void begin(ActionContext container, String name, Attributes attr) throws ActionException
    {
        models = new ArrayList<XmlEvent>();
        container.addEventListener(this);
    }

    @Override
    public void end(ActionContext container, String name) throws ActionException
    {
        container.removeEventListener(this);
        Object top = container.peekObject();

        // If the top object is not a ModelHolder, the recorded events are dropped.
        if (top instanceof ModelHolder) {
            ReplayHolder list = (ModelHolder) top;
            Map<String, String> attributeMap = container.copyPropertyMap();
            ModelList other = new ModelList(models, list.getKey(), attributeMap);
            list.setFactory(other);
        }
    }

    @Override
    public void onEvent(XmlEvent m)
    {
        models.add(m);
    }
}
