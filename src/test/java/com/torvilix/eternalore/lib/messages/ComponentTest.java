/*
 * Checks the chat Component builder on a v1_9_R2 server. The tests cover that a chain reaches each
 * player as the same line, which parts keep clicks, hovers and colours, and what retain drops.
 * They also check that copies are independent, that empty arrays are refused, and how item and
 * list hovers read. Results are read either from a player's received line, parsed back with
 * ComponentSerializer, or from create().
 */
package com.torvilix.eternalore.lib.messages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.List;

import net.md_5.bungee.api.ChatColor;
import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ComponentBuilder.FormatRetention;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ComponentTest {

    static Server server;

    @BeforeAll
    static void start() throws Exception {
        // The server is shared by every test in the class, and each test that sends adds its own
        // players.
        server = Server.start("v1_9_R2");
    }

    @Test
    void builtChainReachesEveryPlayerWithTextColoursAndEventsInOrder() throws Exception {
        Player alice = server.addPlayer("Alice");
        Player bob = server.addPlayer("Bob");

        Component.builder("&6Hello ").onClickRunCmd("/spawn").append("&bworld").onHover("&7tip").send(alice, bob);

        String line = alice.getReceived().get(0);
        // Both players must receive the very same line.
        assertEquals(bob.getReceived(), alice.getReceived());
        // Drops the leading component word, parses the JSON and takes the extras of its first
        // element. There is one entry per appended part, and each entry holds its coloured text in
        // its own extras.
        List<BaseComponent> parts = ComponentSerializer.parse(line.substring("component ".length()))[0].getExtra();
        assertEquals("Hello world", BaseComponent.toPlainText(parts.toArray(new BaseComponent[0])));
        assertEquals(ChatColor.GOLD, parts.get(0).getExtra().get(0).getColor());
        assertEquals(ChatColor.AQUA, parts.get(1).getExtra().get(0).getColor());
        assertEquals("/spawn", parts.get(0).getClickEvent().getValue());
        // The hover set after append belongs only to the second part, and the click only to the
        // first.
        assertNull(parts.get(0).getHoverEvent());
        assertNull(parts.get(1).getClickEvent());
        assertEquals("§7tip", hoverText(parts.get(1)));
    }

    @Test
    void appendedComponentKeepsEventsButAppendedTextDoesNot() {
        // The appended TextComponent copies the click /x, while the appended text c starts without
        // one.
        BaseComponent[] parts = Component.builder("a").onClickRunCmd("/x").append(new TextComponent("b")).append("c").create();
        assertEquals("/x", parts[1].getClickEvent().getValue());
        assertNull(parts[2].getClickEvent());
    }

    @Test
    void retainDropsWhatItsModeDoesNotKeep() {
        TextComponent red = new TextComponent("a");
        red.setColor(ChatColor.RED);

        // EVENTS keeps the click and drops the red colour, and FORMATTING below does the opposite.
        BaseComponent eventsOnly = new Component(red).onClickRunCmd("/x").retain(FormatRetention.EVENTS).create()[0];
        assertNull(eventsOnly.getColorRaw());
        assertEquals("/x", eventsOnly.getClickEvent().getValue());

        BaseComponent formattingOnly = new Component(red).onClickRunCmd("/x").retain(FormatRetention.FORMATTING).create()[0];
        assertEquals(ChatColor.RED, formattingOnly.getColorRaw());
        assertNull(formattingOnly.getClickEvent());
    }

    @Test
    void copyDoesNotShareStateWithTheOriginal() {
        Component original = Component.builder("a").onClickRunCmd("/x");
        // The copy gets its own click and an extra part, and the original must still have one part
        // with click /x.
        new Component(original).onClickRunCmd("/y").append("b");

        BaseComponent[] parts = original.create();
        assertEquals(1, parts.length);
        assertEquals("/x", parts[0].getClickEvent().getValue());
    }

    @Test
    void emptyComponentArrayIsRefused() {
        // Appending an empty array throws rather than adding nothing.
        assertThrows(IllegalArgumentException.class, () -> Component.builder("a").append(new BaseComponent[0]));
    }

    @Test
    void itemHoverShowsTheItemAndListHoverHasNoLeadingEmptyLine() {
        BaseComponent item = Component.builder("a").onHover(new ItemStack(Material.STONE, 1)).create()[0];
        assertEquals(HoverEvent.Action.SHOW_ITEM, item.getHoverEvent().getAction());
        // The item hover shows the same NBT text that NMSUtils gives for the stack.
        assertEquals("{id:\"minecraft:stone\",Count:1b}", hoverText(item));

        // A list hover joins its lines with a newline and has no leading empty line, so a and b
        // give a, newline, b.
        assertEquals("a\nb", hoverText(Component.builder("a").onHover(Arrays.asList("a", "b")).create()[0]));
    }

    private static String hoverText(BaseComponent component) {
        // Joins the hover value's components into one plain string.
        return BaseComponent.toPlainText(component.getHoverEvent().getValue());
    }
}
