/*
 * Maps a "machines-cycles" resource: support and isMidas flags, one Advanced resource, and Cycle
 * and Modifier lists resolved from the enclosing document.
 */
package com.telrotro.app.models;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type="machines-cycles")
public class MachineCycle extends Resource {

    private HasOne<Advanced> advanced;

    public Advanced getAdvanced() { return advanced != null ? advanced.get(this.getDocument()) : null; }

    private HasMany<Cycle> cycles;

    /**
     * Unlike Cycle.getTemperatures, a missing link yields null, not an empty list.
     */
    public List<Cycle> getCycles() { return cycles != null ? cycles.get(this.getDocument()) : null; }

    public Boolean getIsMidas() { return isMidas; }

    /**
     * Boxed Boolean, so it is null when unset; unboxing it directly would throw.
     */
    private Boolean isMidas;

    public Boolean getIsSupported() { return isSupported; }

    private Boolean isSupported;

    private HasMany<Modifier> modifiers;

    public List<Modifier> getModifiers() { return modifiers != null ? modifiers.get(this.getDocument()) : null; }
}
