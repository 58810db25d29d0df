/*
 * Runs under Robolectric; only the app state test builds a GameRunner and uses the engine's
 * variable system, the others call the XML parser and the JSON object directly.
 */
package com.valberen.megafarmer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.*;

/**
 * The XML rules the loaders rest on, the app state written by p_SaveVars read back through the
 * config parser, and the .purchases JSON round trip.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w960dp-h640dp-land-mdpi")
public class DataFormatsTest{
	/**
	 * The fixture holds a comment, a price that is not a number, a value padded with spaces and an
	 * escaped ampersand, each checked below.
	 */
	static final String XML="<?xml version=\"1.0\"?>\n<root pre_path=\"asset/\">\n"
		+"<!-- wares -->\n<ware id=\"50\" name=\"can\" price=\"x\"/>\n<ware id=\"3\">\n<value id=\"max\"> 12 </value></ware>\n"
		+"<text>a &amp; b</text>\n</root>";

	@Test
	public void xmlAttributesChildrenAndSiblings(){
		c_XMLError t_err=new c_XMLError().m_XMLError_new();
		c_XMLDoc t_doc=bb_engine_xml.g_ParseXML(XML,t_err,1);
		assertFalse(t_err.m_error);
		assertEquals("asset/",t_doc.p_GetAttribute5("pre_path",""));
		c_XMLNode t_ware=t_doc.p_GetChild2("ware");
		assertEquals(50,t_ware.p_GetAttribute3("id",-1));
		assertEquals(7,t_ware.p_GetAttribute3("price",7));
		assertEquals(1.5f,t_ware.p_GetAttribute4("weight",1.5f),0);
		assertEquals("",t_ware.p_GetAttribute("missing"));
		// The comment is not a sibling: from ware 50 the next node is ware 3, then text, then an
		// invalid node.
		c_XMLNode t_next=t_ware.p_GetNextSibling("");
		assertEquals(3,t_next.p_GetAttribute3("id",-1));
		assertEquals("12",t_next.p_GetChild2("value").m_value);
		assertEquals("a & b",t_next.p_GetNextSibling("").m_value);
		assertFalse(t_next.p_GetNextSibling("").p_GetNextSibling("").m_valid);
		// A chain through missing children gives invalid nodes whose getters return the given
		// defaults, with no null check needed.
		c_XMLNode t_none=t_doc.p_GetChild2("settings").p_GetChild2("map");
		assertFalse(t_none.m_valid);
		assertEquals(60,t_none.p_GetAttribute3("map_size",60));
		assertEquals(0,t_none.p_GetChildren2("condition",null).p_Count());
		assertEquals(2,t_doc.p_GetChildren2("ware",null).p_Count());
	}

	@Test
	public void malformedAndEmptyXmlAreReported(){
		c_XMLError t_err=new c_XMLError().m_XMLError_new();
		bb_engine_xml.g_ParseXML("<root>\n<a>\n</b></root>",t_err,1);
		assertTrue(t_err.m_error);
		assertEquals(3,t_err.m_line);
		c_XMLError t_empty=new c_XMLError().m_XMLError_new();
		bb_engine_xml.g_ParseXML("",t_empty,1);
		assertTrue(t_empty.m_error);
	}

	@Test
	public void savedAppStateLoadsBackTheSameValues(){
		new GameRunner();
		c_myVarsystem t_vars=c_myEngine.m_EngineVar;
		t_vars.p_SetVar("app_music",false);
		t_vars.p_SetVar2("app_language",1);
		t_vars.p_SaveVars(false);
		// Values changed after the save are overwritten by p_LoadVars; app_tutorial, not set here,
		// still reads true.
		t_vars.p_SetVar("app_music",true);
		t_vars.p_SetVar2("app_language",2);
		t_vars.p_LoadVars();
		assertFalse(t_vars.p_GetBoolVar("app_music",true));
		assertTrue(t_vars.p_GetBoolVar("app_tutorial",false));
		assertEquals(1,t_vars.p_GetIntVar("app_language",0));
	}

	@Test
	public void purchasesJsonRoundTrip(){
		c_JsonObject t_json=new c_JsonObject().m_JsonObject_new();
		t_json.p_SetBool("noads",true);
		t_json.p_SetBool("tractor",true);
		c_JsonObject t_back=new c_JsonObject().m_JsonObject_new3(t_json.p_ToJson());
		assertTrue(t_back.p_Contains2("noads"));
		assertTrue(t_back.p_Contains2("tractor"));
		// Only the keys set before p_ToJson are found after parsing it back.
		assertFalse(t_back.p_Contains2("wateringcan"));
	}
}
