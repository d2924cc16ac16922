package com.torvilix.eternalore.lib.messages;

import com.google.common.base.Preconditions;
import com.torvilix.eternalore.lib.NMSUtils;
import com.torvilix.eternalore.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Builds messages/actions that will produce message with your chosen modifiers.
 */
public class Component {

    /**
     * The component still being edited; it joins parts only when the next append starts.
     */
    private BaseComponent current;
    private List<BaseComponent> parts = new ArrayList<>();

    public Component(Component original) {
        // Deep copy, so edits to either builder never reach the other.
        this.current = original.current.duplicate();
        for (BaseComponent baseComponent : original.parts) {
            parts.add(baseComponent.duplicate());
        }
    }

    /**
     * Constructor which creates components from the specified text.
     *
     * @param text the text from which to create the chat component
     */
    public Component(String text) {
        // Legacy color codes are translated first, then split into styled pieces wrapped in one
        // TextComponent.
        current = new TextComponent(TextComponent.fromLegacyText(Utils.colorize(text)));
    }

    /**
     * Constructor which makes a copy of the given component.
     *
     * @param other the component to copy
     */
    public Component(BaseComponent other) {
        current = other.duplicate();
    }

    /**
     * Creates a new component to build from.
     */
    public static final Component builder(String text) {
        return new Component(text);
    }

    /**
     * Appends a single BaseComponent to this builder with current formatting.
     *
     * @param component the component to append
     * @return this ComponentBuilder for chaining
     */
    public Component append(BaseComponent component) {
        return append(component, ComponentBuilder.FormatRetention.ALL);
    }

    /**
     * Appends a single BaseComponent to this builder with the specified
     * formatting retention setting.
     *
     * @param component the component to append
     * @param retention the formatting to retain
     * @return this ComponentBuilder for chaining
     */
    public Component append(BaseComponent component, ComponentBuilder.FormatRetention retention) {
        // Stash the current component before replacing it, so create keeps the order in which
        // pieces were added.
        parts.add(current);
        BaseComponent previous = current;
        current = component.duplicate();
        // The new piece takes style from the one before it; with replace true its own settings are
        // overwritten where retention applies.
        copyFormatting(current, previous, retention, true);
        return this;
    }

    /**
     * Appends the BaseComponents to this builder with current formatting.
     *
     * @param components the components to append
     * @return this ComponentBuilder for chaining
     */
    public Component append(BaseComponent[] components) {
        return append(components, ComponentBuilder.FormatRetention.ALL);
    }

    /**
     * Appends the BaseComponents to this builder with the specified
     * formatting retention setting.
     * <p>
     * Each appended component takes the formatting of the component that
     * was current before this call.
     *
     * @param components the components to append
     * @param retention  the formatting to retain
     * @return this ComponentBuilder for chaining
     */
    public Component append(BaseComponent[] components, ComponentBuilder.FormatRetention retention) {
        // An empty array would leave current unchanged, so it is rejected up front.
        Preconditions.checkArgument(components.length != 0, "No components to append");
        BaseComponent previous = current;
        for (BaseComponent component : components) {
            // Every element inherits from the component that was current before the call, not from
            // the element just before it.
            parts.add(current);
            current = component.duplicate();
            copyFormatting(current, previous, retention, true);
        }
        return this;
    }

    /**
     * Appends text to this builder with current formatting.
     *
     * @param text the text to append
     * @return this ComponentBuilder for chaining
     */
    public Component append(String text) {
        // Text keeps only formatting by default, so click and hover events do not spill onto the
        // following text.
        return append(text, ComponentBuilder.FormatRetention.FORMATTING);
    }

    /**
     * Appends text to this builder with the specified formatting retention
     * setting.
     * <p>
     * Color and formatting codes can be embedded as described in
     * {@link TextComponent#fromLegacyText(String)}.
     *
     * @param text      the text to append
     * @param retention the formatting to retain
     * @return this ComponentBuilder for chaining
     */
    public Component append(String text, ComponentBuilder.FormatRetention retention) {
        parts.add(current);
        BaseComponent previous = current;
        current = new TextComponent(TextComponent.fromLegacyText(Utils.colorize(text)));
        copyFormatting(current, previous, retention, true);
        return this;
    }

    public Component onClickRunCmd(String text) {
        return onClick(ClickEvent.Action.RUN_COMMAND, text);
    }

    public Component onClickSuggestCmd(String text) {
        return onClick(ClickEvent.Action.SUGGEST_COMMAND, text);
    }

    public Component onClick(ClickEvent.Action action, String text) {
        current.setClickEvent(new ClickEvent(action, Utils.colorize(text)));
        return this;
    }

    public Component onHover(String text) {
        return onHover(HoverEvent.Action.SHOW_TEXT, text);
    }

    public Component onHover(List<String> list) {
        return onHover(HoverEvent.Action.SHOW_TEXT, list);
    }

    public Component onHover(ItemStack item) {
        return onHover(HoverEvent.Action.SHOW_ITEM, item);
    }

    public Component onHover(HoverEvent.Action action, String text) {
        BaseComponent[] hoverComponent = {new TextComponent(Utils.colorize(text))};
        current.setHoverEvent(new HoverEvent(action, hoverComponent));
        return this;
    }

    /**
     * The lines are joined with a newline between each two, none before the first.
     */
    public Component onHover(HoverEvent.Action action, List<String> list) {
        String loreString = String.join("\n", list);
        BaseComponent[] hoverComponent = {new TextComponent(Utils.colorize(loreString))};
        current.setHoverEvent(new HoverEvent(action, hoverComponent));
        return this;
    }

    /**
     * The action is passed through unchanged; the single-argument overload uses SHOW_ITEM, which
     * shows the item.
     */
    public Component onHover(HoverEvent.Action action, ItemStack item) {
        String itemJson = NMSUtils.convertItemStackToJson(item);
        BaseComponent[] itemComponent = {new TextComponent(itemJson)};
        current.setHoverEvent(new HoverEvent(action, itemComponent));
        return this;
    }

    /**
     * Clears from the current component the formatting and/or events that
     * the given retention mode does not keep.
     *
     * @param retention the formatting to retain
     * @return this ComponentBuilder for chaining
     */
    public Component retain(ComponentBuilder.FormatRetention retention) {
        retainOld(current, retention);
        return this;
    }

    /**
     * Creates a component from the current state.
     *
     * @return the created component
     */
    public BaseComponent[] create() {
        // One extra slot is sized for current, which is never in parts until the next append.
        BaseComponent[] result = parts.toArray(new BaseComponent[parts.size() + 1]);
        result[parts.size()] = current;
        return result;
    }

    public void send(Player... players) {
        // Built once and shared by every recipient.
        BaseComponent[] comp = create();
        for (Player player : players) {
            player.spigot().sendMessage(comp);
        }
    }

    /**
     * Copies the formatting and events of another component onto the current component.
     *
     * @param component the component from which formatting will be obtained
     */
    public void copyFormatting(BaseComponent component) {
        copyFormatting(current, component, ComponentBuilder.FormatRetention.ALL, true);
    }

    /**
     * Copies the formatting and events of another component onto the current component.
     *
     * @param component the component from which formatting will be obtained
     * @param replace   whether to replace existing formatting or not
     */
    public void copyFormatting(BaseComponent component, boolean replace) {
        copyFormatting(current, component, ComponentBuilder.FormatRetention.ALL, replace);
    }

    /**
     * Copies another component's formatting over the given target component.
     *
     * @param current   the component that receives the formatting
     * @param component the component from which formatting will be obtained
     * @param retention the formatting to retain
     * @param replace   whether to replace existing formatting or not
     */
    public void copyFormatting(BaseComponent current, BaseComponent component, ComponentBuilder.FormatRetention retention, boolean replace) {
        // EVENTS and ALL copy click and hover; with replace false, only unset events get filled.
        if (retention == ComponentBuilder.FormatRetention.EVENTS ||
                retention == ComponentBuilder.FormatRetention.ALL) { // retain events
            if (replace || current.getClickEvent() == null) {
                current.setClickEvent(component.getClickEvent());
            }
            if (replace || current.getHoverEvent() == null) {
                current.setHoverEvent(component.getHoverEvent());
            }
        }

        if (retention == ComponentBuilder.FormatRetention.FORMATTING ||
                retention == ComponentBuilder.FormatRetention.ALL) { // retain formatting
            // The raw getters are read so that inherited values are not flattened into explicit
            // ones.
            if (replace || current.getColorRaw() == null) {
                current.setColor(component.getColorRaw());
            }

            // With replace false, a false (unset or inherited-false) flag can still be overwritten
            // by the source's value.
            if (replace || !current.isBold()) {
                current.setBold(component.isBoldRaw());
            }

            if (replace || !current.isItalic()) {
                current.setItalic(component.isItalicRaw());
            }

            if (replace || !current.isUnderlined()) {
                current.setUnderlined(component.isUnderlinedRaw());
            }

            if (replace || !current.isStrikethrough()) {
                current.setStrikethrough(component.isStrikethroughRaw());
            }

            if (replace || !current.isObfuscated()) {
                current.setObfuscated(component.isObfuscatedRaw());
            }
        }
    }

    /**
     * Clears what the retention mode drops; ALL clears nothing.
     */
    public void retainOld(BaseComponent component, ComponentBuilder.FormatRetention retention) {
        if (retention == ComponentBuilder.FormatRetention.FORMATTING ||
                retention == ComponentBuilder.FormatRetention.NONE) { // remove events
            component.setClickEvent(null);
            component.setHoverEvent(null);
        }

        if (retention == ComponentBuilder.FormatRetention.EVENTS ||
                retention == ComponentBuilder.FormatRetention.NONE) { // remove formatting
            component.setColor(null);
            component.setBold(null);
            component.setItalic(null);
            component.setUnderlined(null);
            component.setStrikethrough(null);
            component.setObfuscated(null);
            // Insertion is cleared here but never copied by copyFormatting.
            component.setInsertion(null);
        }
    }
}
