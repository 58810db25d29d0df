/*
 * Describes one recipe and loads all recipes from an XML file into the template manager. A recipe
 * holds its place, duration, produced ware and amount, price, flags and ingredients.
 * m_LoadTemplate reads each recipe node, maps its place name and ware names to ids, and registers
 * only complete recipes. The instance methods then supply names, icons and ingredient rows for
 * menus.
 */
package com.valberen.megafarmer;

class c_TRecipeTemplate extends Object{
	int m_ID=0;
	int m_recipeProductionPlace=0;
	int m_recipeDuration=0;
	int m_recipeProduce=0;
	int m_recipePrice=0;
	int m_recipeProduceSum=0;
	boolean m_recipeLock=true;
	boolean m_recipeDisplayed=true;
	int m_recipeIngredientSum=0;
	c_TRecipeIngredient[] m_recipeIngredient=new c_TRecipeIngredient[0];
	int m_ListID=0;
	public final c_TRecipeTemplate m_TRecipeTemplate_new(){
		return this;
	}
	/**
	 * Maps a known place name to its id by exact, case-sensitive match. Any other key gives -1,
	 * which makes m_LoadTemplate skip the recipe.
	 */
	public static int m_GetPlaceOfProduction(String key){
		String bsw_str=key;
		int bsw_ret=-1;
		if(bsw_str.compareTo("mill")==0){
			bsw_ret=9;
		}else{
			if(bsw_str.compareTo("butchery")==0){
				bsw_ret=11;
			}else{
				if(bsw_str.compareTo("bakery")==0){
					bsw_ret=10;
				}else{
					if(bsw_str.compareTo("kitchen")==0){
						bsw_ret=12;
					}else{
						if(bsw_str.compareTo("winecellar")==0){
							bsw_ret=64;
						}
					}
				}
			}
		}
		return bsw_ret;
	}
	/**
	 * Grows the array by exactly one per call, so m_recipeIngredientSum always equals its length;
	 * null is ignored.
	 */
	public final void p_AddIngredient(c_TRecipeIngredient tmp){
		if(tmp!=null){
			this.m_recipeIngredientSum+=1;
			this.m_recipeIngredient=(c_TRecipeIngredient[])bb_std_lang.resize(this.m_recipeIngredient,this.m_recipeIngredientSum,c_TRecipeIngredient.class);
			this.m_recipeIngredient[this.m_recipeIngredientSum-1]=tmp;
		}
	}
	/**
	 * Returns false only when parsing fails. A recipe missing its id, ware or duration, or with an
	 * unknown place, is printed and skipped without changing the result. Price, amount, lock and
	 * display default to 100, 1, true and true.
	 */
	public static boolean m_LoadTemplate(String path,c_TTemplateManager managerRef){
		boolean result=true;
		c_XMLError status=new c_XMLError().m_XMLError_new();
		c_XMLDoc doc=bb_engine_xml.g_ParseXML(bb_app.g_LoadString(path),status,1);
		if(doc==null || status.m_error){
			bb_std_lang.print("Recipe Template: Xml Error");
			bb_std_lang.print(status.m_message);
			result=false;
		}else{
			c_XMLNode rootNode=doc.p_GetChild2("recipe");
			while(rootNode.m_valid){
				c_TRecipeTemplate newRecipe=new c_TRecipeTemplate().m_TRecipeTemplate_new();
				newRecipe.m_ID=rootNode.p_GetAttribute3("id",-1);
				newRecipe.m_recipeProductionPlace=c_TRecipeTemplate.m_GetPlaceOfProduction(rootNode.p_GetAttribute5("place_production",""));
				newRecipe.m_recipeDuration=rootNode.p_GetAttribute3("duration",-1);
				newRecipe.m_recipeProduce=managerRef.p_GetWareID(rootNode.p_GetAttribute("produce"));
				newRecipe.m_recipePrice=rootNode.p_GetAttribute3("price",100);
				newRecipe.m_recipeProduceSum=rootNode.p_GetAttribute3("sum",1);
				newRecipe.m_recipeLock=bb_myengine.g_ConvertToBool(rootNode.p_GetAttribute5("lock","true"),true);
				newRecipe.m_recipeDisplayed=bb_myengine.g_ConvertToBool(rootNode.p_GetAttribute5("display","true"),true);
				if(newRecipe.m_ID==-1 || newRecipe.m_recipeProduce==-1 || newRecipe.m_recipeDuration==-1 || newRecipe.m_recipeProductionPlace==-1){
					bb_std_lang.print("Fehler beim LAden von einen Rezept...");
				}else{
					c_XMLNode ingStruc=rootNode.p_GetChild2("ingredient");
					while(ingStruc.m_valid){
						c_TRecipeIngredient newIng=new c_TRecipeIngredient().m_TRecipeIngredient_new();
						newIng.m_needProduct=managerRef.p_GetWareID(ingStruc.p_GetAttribute("need"));
						newIng.m_needSum=ingStruc.p_GetAttribute3("sum",1);
						newIng.m_needWeight=ingStruc.p_GetAttribute3("need_weight",-1);
						// Ingredients whose ware name maps to no id are dropped without a message.
						if(newIng.m_needProduct!=-1){
							newRecipe.p_AddIngredient(newIng);
						}
						ingStruc=ingStruc.p_GetNextSibling("");
					}
					// The list position returned by the manager is kept in m_ListID.
					newRecipe.m_ListID=managerRef.p_AddRecipe(newRecipe,newRecipe.m_ID);
				}
				rootNode=rootNode.p_GetNextSibling("");
			}
		}
		return result;
	}
	public final String p_GetProductName(){
		return bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(this.m_recipeProduce);
	}
	public final c_Image p_GetProductIcon(){
		return c_TGameGraphic.m_GameGFX.m_gfxList.m_gfxImage[bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(this.m_recipeProduce)];
	}
	/**
	 * Builds one menu row per ingredient with its icon, name and amount; a need of 3 shows as x 3.
	 */
	public final c_TMenuListData[] p_GetIngredientList(){
		c_TMenuListData[] trg=new c_TMenuListData[0];
		trg=(c_TMenuListData[])bb_std_lang.resize(trg,this.m_recipeIngredientSum,c_TMenuListData.class);
		int i=0;
		while(i<=this.m_recipeIngredientSum-1){
			trg[i]=new c_TMenuListData().m_TMenuListData_new(-1,"","");
			trg[i].m_enableProgress=false;
			trg[i].m_enabled=true;
			trg[i].m_productImage=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareIcon(this.m_recipeIngredient[i].m_needProduct);
			trg[i].m_productName=bb_worlddata.g_GameManager.m_GameTemplate.p_GetWareName(this.m_recipeIngredient[i].m_needProduct);
			trg[i].m_productSub="x "+String.valueOf(this.m_recipeIngredient[i].m_needSum);
			i=i+1;
		}
		return trg;
	}
}
