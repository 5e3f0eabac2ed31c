/*
 * Supplies the fixed word bank for a spelling quiz: two methods build opposite lookups between the
 * category codes C1 to C22 and their titles, and each populate method builds one themed list of
 * records and returns it. Every one of these methods first points a shared static field
 * (categoryMappingMap or wordList) at a fresh collection, fills it, and returns that same object,
 * so after any call the field holds what that call returned. Each record is one string of
 * pipe-separated fields: the word, a comma-separated letter sequence, an underscore-joined
 * identifier, and a description that may be empty. No method reads another's result, so they can
 * be called in any order.
 */
package com.evlelor.spelling.quiz.helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Has only static members and no instance state; all data sits in public static fields that any
 * class can read or reassign, so the values seen here depend on which method ran last.
 */
public class DataHelper {

    public static Map<String, String> optionWordMap = new HashMap<>();

    /**
     * Shared target of both category methods. Each call replaces it, so its direction depends on
     * which ran last: codes to titles after getCategoryNameMapping, titles to codes after
     * getCategoryCodeMapping.
     */
    public static Map<String, String> categoryMappingMap = new HashMap<>();

    /**
     * The per-category lists start empty and are separate objects from wordList. The populate
     * methods return new lists instead of filling these, so a caller that wants one kept must
     * assign the returned list to the field itself.
     */
    public static List<String> threeLettersWords = new ArrayList<>();

    public static List<String> fourLettersWords = new ArrayList<>();

    public static List<String> fiveLettersWords = new ArrayList<>();

    public static List<String> sixLettersWords = new ArrayList<>();

    public static List<String> colorsWords = new ArrayList<>();

    public static List<String> bodyPartsWords = new ArrayList<>();

    public static List<String> animalWords = new ArrayList<>();

    public static List<String> birdsWords = new ArrayList<>();

    public static List<String> countingWords = new ArrayList<>();

    public static List<String> flowersWords = new ArrayList<>();

    /**
     * Scratch list shared by every populate method: each call points it at a new ArrayList, adds
     * its records and returns it. The returned list is the very object this field holds until the
     * next populate call, so adding to or clearing the returned list also changes wordList. A list
     * returned by an earlier call is not touched by later calls.
     */
    public static List<String> wordList = new ArrayList<>();

    /**
     * Builds a code-to-title lookup; for example get("C10") gives "Flowers" and get("C1") gives "3
     * Letter Words", while any code outside C1 to C22 gives null. The keys are strings, so sorting
     * them yields C1, C10, C11 … C19, C2, C20, not numeric order, and HashMap iteration follows
     * neither insertion nor numeric order.
     */
    public static Map<String, String> getCategoryNameMapping() {
        // A new map on each call means entries from an earlier call cannot linger, and a map
        // handed out earlier keeps its own contents.
        categoryMappingMap = new HashMap<>();
        categoryMappingMap.put("C1", "3 Letter Words");
        categoryMappingMap.put("C2", "4 Letter Words");
        categoryMappingMap.put("C3", "5 Letter Words");
        categoryMappingMap.put("C4", "6 Letter Words");
        categoryMappingMap.put("C5", "Counting");
        categoryMappingMap.put("C6", "Alphabets");
        categoryMappingMap.put("C7", "Fruits");
        categoryMappingMap.put("C8", "Foods");
        categoryMappingMap.put("C9", "Vegetables");
        categoryMappingMap.put("C10", "Flowers");
        categoryMappingMap.put("C11", "Colours");
        categoryMappingMap.put("C12", "Body Parts");
        categoryMappingMap.put("C13", "Birds");
        categoryMappingMap.put("C14", "Animals");
        categoryMappingMap.put("C15", "Sea Animals");
        categoryMappingMap.put("C16", "Transport");
        categoryMappingMap.put("C17", "Weekday Names");
        categoryMappingMap.put("C18", "Month Names");
        categoryMappingMap.put("C19", "Solar System");
        categoryMappingMap.put("C20", "Music Instruments");
        categoryMappingMap.put("C21", "Profession Names");
        categoryMappingMap.put("C22", "Shape Names");
        // Returns the field object itself rather than a copy, so changes a caller makes to the map
        // appear in categoryMappingMap until the next category call replaces it.
        return categoryMappingMap;
    }

    /**
     * Inverse of getCategoryNameMapping: the same 22 pairs with key and value swapped, so
     * get("Flowers") gives "C10". Lookups must match the title exactly, including case and
     * spacing: "Colours" resolves to C11, but "Colors" or "body parts" give null.
     */
    public static Map<String, String> getCategoryCodeMapping() {
        // Overwrites the same field the name mapping uses, so after this call categoryMappingMap
        // holds titles to codes, and a caller that wants codes to titles from the field must call
        // getCategoryNameMapping again.
        categoryMappingMap = new HashMap<>();
        categoryMappingMap.put("3 Letter Words", "C1");
        categoryMappingMap.put("4 Letter Words", "C2");
        categoryMappingMap.put("5 Letter Words", "C3");
        categoryMappingMap.put("6 Letter Words", "C4");
        categoryMappingMap.put("Counting", "C5");
        categoryMappingMap.put("Alphabets", "C6");
        categoryMappingMap.put("Fruits", "C7");
        categoryMappingMap.put("Foods", "C8");
        categoryMappingMap.put("Vegetables", "C9");
        categoryMappingMap.put("Flowers", "C10");
        categoryMappingMap.put("Colours", "C11");
        categoryMappingMap.put("Body Parts", "C12");
        categoryMappingMap.put("Birds", "C13");
        categoryMappingMap.put("Animals", "C14");
        categoryMappingMap.put("Sea Animals", "C15");
        categoryMappingMap.put("Transport", "C16");
        categoryMappingMap.put("Weekday Names", "C17");
        categoryMappingMap.put("Month Names", "C18");
        categoryMappingMap.put("Solar System", "C19");
        categoryMappingMap.put("Music Instruments", "C20");
        categoryMappingMap.put("Profession Names", "C21");
        categoryMappingMap.put("Shape Names", "C22");
        return categoryMappingMap;
    }


    /**
     * Builds the 3-letter list. Splitting "CAT|A,T,C|animal_cat|A pet Animal" on '|' gives four
     * parts: the word CAT, the letters A,T,C, the identifier animal_cat and the description.
     * Splitting the letter part on ',' gives one entry per character, in a fixed scrambled order
     * that nothing in this class reshuffles. Records keep insertion order because the list is an
     * ArrayList, so index 0 is CAT and the last index is POT.
     */
    public static List<String> populate3LetterWordsData() {
        // Assigning a new list instead of calling clear() leaves any list returned by an earlier
        // populate call intact; clear() would also empty that caller's list, since it is the same
        // object.
        wordList = new ArrayList<>();
        wordList.add("CAT|A,T,C|animal_cat|A pet Animal");
        wordList.add("SUN|N,U,S|solar_sun|A solar object");
        wordList.add("NET|N,T,E|object_net|object used to catch fish");
        // Repeated letters stay as separate entries, so BEE yields E, B, E: three entries, not two
        // distinct letters, and the count still equals the word length of 3.
        wordList.add("BEE|E,B,E|insect_bee|flying object");
        wordList.add("HAT|H,T,A|object_hat|for head");
        wordList.add("FAN|N,F,A|object_fan|for fresh air");
        wordList.add("TWO|O,W,T|counting_2|counting number");
        wordList.add("LIP|P,L,I|body_lip|A body part");
        wordList.add("EAR|A,E,R|body_ear|A body part");
        wordList.add("VAN|A,V,N|transport_van|A vehicle");
        wordList.add("KEY|Y,K,E|object_key|item to open lock");
        wordList.add("BAT|A,B,T|object_bat|A playing item");
        wordList.add("EYE|E,E,Y|body_eye|A body part");
        wordList.add("HEN|H,N,E|bird_hen|A pet bird");
        wordList.add("BUS|U,S,B|transport_bus|A Vehicle");
        wordList.add("PIN|I,N,P|object_pin|Like a needle");
        wordList.add("CAN|A,N,C|object_can|A drink container");
        wordList.add("PEN|N,P,E|object_pen|Used for writing");
        wordList.add("PAN|A,P,N|object_pan|A Kitchen item");
        wordList.add("CUP|P,U,C|object_cup|A utensil");
        wordList.add("EGG|G,E,G|food_egg|An oval shape");
        wordList.add("JUG|G,U,J|object_jug|A water container");
        wordList.add("DOG|D,G,O|animal_dog|A pet animal");
        wordList.add("LOG|O,L,G|object_log|A piece of wood");
        wordList.add("LID|D,L,I|object_lid|A cover");
        wordList.add("TAP|A,P,T|object_tap|water point");
        wordList.add("CAR|A,R,C|transport_car|A vehicle");
        wordList.add("ONE|N,O,E|counting_1|counting number");
        wordList.add("TEN|E,N,T|counting_10|counting number");
        wordList.add("SIX|X,I,S|counting_6|counting number");
        wordList.add("ZIP|P,Z,I|object_zip|to close the items in bag or clothes");
        // This record repeats the LIP record above character for character; the ArrayList keeps
        // both, so LIP appears twice and a uniformly random index lands on it twice as often as on
        // any single-entry word.
        wordList.add("LIP|P,L,I|body_lip|A body part");
        wordList.add("FOX|X,O,F|animal_fox|An Animal");
        wordList.add("BAG|A,G,B|object_bag|A school item");
        wordList.add("EMU|M,E,U|bird_emu|A big bird");
        wordList.add("ANT|T,N,A|insect_ant|A small insect");
        wordList.add("GEM|E,M,G|object_gem|A precious stone");
        wordList.add("RAT|R,T,A|animal_rat|A small animal");
        wordList.add("BIN|N,B,I|object_bin|place for waste items");
        wordList.add("BED|E,B,D|object_bed|A sleeping item");
        wordList.add("AXE|X,E,A|object_axe|cutting item");
        wordList.add("LEG|L,G,E|body_leg|A body part");
        wordList.add("ARM|M,A,R|body_arm|A body part");
        wordList.add("COW|W,O,C|animal_cow|A farm animal");
        wordList.add("PIG|G,I,P|animal_pig|A farm animal");
        wordList.add("RED|D,R,E|color_red|A primary color");
        wordList.add("OWL|L,O,W|bird_owl|A bird who is awake in night");
        wordList.add("TEA|E,A,T|food_tea|A drink");
        wordList.add("CAB|A,B,C|transport_cab|A rented vehicle");
        wordList.add("POT|T,P,O|object_pot|A Kitchen item");

        return wordList;
    }

    /**
     * Builds the 4-letter list. Identifier prefixes do not always match a theme: KING and GIRL use
     * object_, while CHEF uses prof_. Splitting a letter part on ',' gives four entries, e.g.
     * "HEAD|D,A,E,H" yields D, A, E, H.
     */
    public static List<String> populate4LetterWordsData() {
        wordList = new ArrayList<>();
        wordList.add("BALL|A,L,L,B|object_ball|A round playing object");
        wordList.add("CROW|C,O,W,R|bird_crow|A bird");
        wordList.add("FISH|I,F,H,S|sea_fish|A water animal");
        wordList.add("FOUR|R,O,F,U|counting_4|Counting number");
        wordList.add("KITE|I,K,E,T|object_kite|Flying object");
        wordList.add("BEAR|R,E,A,B|animal_bear|An Animal");
        wordList.add("ROSE|S,O,R,E|flower_rose|A beautiful flower");
        wordList.add("HEAD|D,A,E,H|body_head|A body part");
        wordList.add("NINE|N,I,E,N|counting_9|Counting number");
        wordList.add("BOOK|K,B,O,O|object_book|Reading object");
        wordList.add("BOAT|B,O,T,A|transport_boat|Water transport");
        wordList.add("GOAT|T,O,G,A|animal_goat|A farm animal");
        wordList.add("PINK|I,P,K,N|color_pink|A color");
        wordList.add("SWAN|N,S,W,A|bird_swan|A bird");
        wordList.add("DRUM|M,R,U,D|music_drum|A musical instrument");
        wordList.add("FIVE|I,V,E,F|counting_5|counting number");
        wordList.add("HAND|A,H,N,D|body_hand|A body part");
        wordList.add("NECK|K,E,N,C|body_neck|A body part");
        wordList.add("TREE|T,E,E,R|object_tree|A green plant");
        wordList.add("LOCK|O,L,K,C|object_lock|Keep you safe");
        wordList.add("PEAR|P,R,A,E|fruit_pear|A fruit");
        wordList.add("NAIL|N,L,A,I|body_nail|A body part");
        wordList.add("BOWL|L,W,O,B|object_bowl|Feeding object");
        wordList.add("WOLF|L,O,W,F|animal_wolf|An animal");
        wordList.add("DOOR|O,R,O,D|object_door|Entrance");
        wordList.add("FIRE|I,R,F,E|object_fire|very hot");
        wordList.add("IRON|N,O,R,I|object_iron|an instrument");
        wordList.add("BLUE|E,L,B,U|color_blue|A primary color");
        // The same word can carry different identifiers in different lists: KIWI is bird_kiwi here
        // but fruit_kiwi in the fruit list, so the identifier cannot be derived from the word
        // alone.
        wordList.add("KIWI|I,W,K,I|bird_kiwi|A bird as well fruit name");
        wordList.add("NOSE|S,E,O,N|body_nose|A body part");
        wordList.add("CAKE|K,A,C,E|food_cake|A delicious soft food item");
        wordList.add("BELT|T,E,L,B|object_belt|Across your waist");
        wordList.add("RING|R,G,I,N|object_ring|A jewellery item");
        wordList.add("STAR|A,S,T,R|solar_star|A twinkling object in the sky");
        wordList.add("KING|I,K,G,N|object_king|Head of a kingdom");
        wordList.add("KNEE|E,K,E,N|body_knee|A body part");
        wordList.add("FLAG|G,L,A,F|object_flag|Symbol for a country");
        wordList.add("MOON|O,O,M,N|solar_moon|A bright round item in sky");
        wordList.add("DUCK|K,D,U,C|bird_duck|A bird");
        wordList.add("COCK|K,O,C,C|bird_cock|A bird");
        wordList.add("BELL|L,E,B,L|object_bell|For sound");
        wordList.add("CORN|N,O,C,R|vegetable_corn|A vegetable");
        wordList.add("TAXI|A,X,I,T|transport_taxi|A rented vehicle");
        wordList.add("GREY|Y,G,E,R|color_grey|A color");
        wordList.add("DEER|R,E,D,E|animal_deer|An animal");
        wordList.add("SHIP|I,H,S,P|transport_ship|A water transport");
        wordList.add("GIFT|F,I,G,T|object_gift|A present to someone");
        wordList.add("CHEF|F,C,E,H|prof_chef|A skilled and trained cook");
        wordList.add("GIRL|L,I,G,R|object_girl|Female");
        wordList.add("FOOT|T,F,O,O|body_foot|A body part");
        wordList.add("LION|I,N,O,L|animal_lion|A jungle animal");
        wordList.add("NEST|S,N,E,T|object_nest|the bird house");
        wordList.add("RICE|C,E,I,R|food_rice|A food item");
        wordList.add("LILY|L,L,Y,I|flower_lily|A flower");
        wordList.add("MILK|K,L,M,I|food_milk|A healthy drink");
        wordList.add("MARS|S,A,M,R|solar_mars|A planet");
        wordList.add("CRAB|B,A,R,C|sea_crab|A sea animal");
        wordList.add("DATE|E,D,T,A|fruit_date|A dried fruit");
        wordList.add("IDLI|D,I,L,I|food_idli|A South-Indian dish");
        wordList.add("PLUM|L,U,M,P|fruit_plum|A fruit");
        wordList.add("PEAS|S,E,A,P|vegetable_peas|A vegetable");
        wordList.add("DOSA|A,O,D,S|food_dosa|A tasty South-Indian snack");
        wordList.add("CART|R,A,T,C|transport_cart|A slow moving vehicle");
        wordList.add("FOOD|D,F,O,O|food_plate|Used in Lunch and dinner");
        wordList.add("MASK|K,S,M,A|object_mask|A cover on someone's face");
        wordList.add("GATE|A,T,E,G|object_gate|Main entrance");
        wordList.add("BULB|B,B,L,U|object_object|A object who emits lights");
        wordList.add("WOOL|O,W,L,O|object_wool|A knitting thread");
        wordList.add("LEAF|F,L,E,A|object_leaf|A part of a plant");
        wordList.add("OVAL|V,O,A,L|shape_oval|A shape type");

        return wordList;
    }

    /**
     * Builds the 5-letter list. The description can be empty, as for TOAST: splitting
     * "TOAST|S,T,O,T,A|food_toast|" with Java's String.split on the pipe returns only three parts,
     * because split drops trailing empty strings. A reader that indexes the fourth part must check
     * the array length first.
     */
    public static List<String> populate5LetterWordsData() {
        wordList = new ArrayList<>();
        wordList.add("TIGER|R,I,T,E,G|animal_tiger|A wild Animal");
        wordList.add("HORSE|E,O,R,S,H|animal_horse|A farm animal");
        wordList.add("CHAIR|R,C,A,I,H|object_chair|siting item");
        wordList.add("PIZZA|P,Z,A,I,Z|food_pizza|An eating item");
        wordList.add("TULIP|P,U,I,L,T|flower_tulip|A flower");
        wordList.add("TABLE|B,L,E,T,A|object_table|A furniture item");
        wordList.add("GREEN|R,E,G,E,N|color_green|A color");
        wordList.add("MANGO|G,O,M,N,A|fruit_mango|A fruit name");
        wordList.add("PHONE|N,O,E,H,P|object_phone|To call someone");
        wordList.add("MOUTH|U,M,T,H,O|body_mouth|A body part");
        wordList.add("EAGLE|E,E,G,L,A|bird_eagle|A bird");
        wordList.add("WATER|R,E,W,T,A|food_water|A liquid");
        wordList.add("KNIFE|K,F,E,N,I|object_knife|Used for cutting vegetables");
        wordList.add("APPLE|A,L,E,P,P|fruit_apple|A fruit name");
        wordList.add("WHALE|E,W,A,H,L|sea_whale|A big sea animal");
        wordList.add("BROWN|B,O,N,R,W|color_brown|A color");
        wordList.add("CRANE|N,C,E,R,A|bird_crane|A bird");
        wordList.add("CAMEL|A,M,C,E,L|animal_camel|An animal name");
        // WATER appears twice in this list with different identifiers, food_water and
        // object_water. The list holds both, but a map keyed by the word would keep only whichever
        // record was put last.
        wordList.add("WATER|R,E,W,T,A|object_water|A drinking liquid");
        wordList.add("SPINE|E,S,I,P,N|body_spine|A body part");
        wordList.add("THUMB|B,T,U,H,M|body_thumb|A body part");
        wordList.add("LOTUS|S,L,O,U,T|flower_lotus|A flower");
        wordList.add("SHIRT|T,S,I,R,H|object_shirt|A dress");
        wordList.add("ROBIN|I,R,N,O,B|bird_robin|A bird");
        wordList.add("LEMON|E,O,N,M,L|vegetable_lemon|A tangy fruit");
        wordList.add("WHITE|I,T,W,E,H|color_white|A color");
        wordList.add("GUAVA|U,A,G,A,V|fruit_guava|A fruit");
        wordList.add("NURSE|U,N,R,S,E|prof_nurse|A person trained to care of sick or infirm.");
        wordList.add("POPPY|P,Y,P,O,P|flower_poppy|A flower");
        wordList.add("DRESS|D,S,E,R,S|object_dress|A piece of clothing");
        wordList.add("PANDA|A,P,N,A,D|animal_panda|an animal");
        wordList.add("MELON|L,E,O,N,M|fruit_melon|A giant size fruit");
        wordList.add("TRUCK|K,T,R,U,C|transport_truck|A heavy vehicle");
        wordList.add("EARTH|A,T,E,R,H|solar_earth|our planet name");
        wordList.add("CROWN|N,R,O,C,W|object_crown|A royal item");
        wordList.add("CLOCK|K,C,O,C,L|object_clock|A time element");
        wordList.add("TEETH|E,E,T,T,H|body_teeth|A body part");
        wordList.add("ASTER|S,A,E,T,R|flower_aster|A flower");
        wordList.add("EIGHT|G,T,H,I,E|counting_8|A number");
        wordList.add("ONION|N,I,O,N,O|vegetable_onion|A root vegetable");
        wordList.add("ZEBRA|R,Z,E,B,A|animal_zebra|An Animal");
        wordList.add("WATCH|T,A,W,C,H|object_watch|A time element");
        wordList.add("HEART|T,A,H,E,R|shape_heart|A Shape");
        wordList.add("MONEY|M,Y,O,E,N|object_money|valuable thing");
        wordList.add("SHEEP|E,E,S,H,P|animal_sheep|A farm animal");
        wordList.add("CYCLE|E,Y,C,C,L|transport_cycle|A environment friendly transport");
        wordList.add("QUEEN|N,E,Q,E,U|object_queen|The head of a kingdom or country");
        wordList.add("BLACK|K,B,L,C,A|color_black|A colour");
        wordList.add("FLUTE|U,E,L,T,F|music_flute|A wind instrument made from a tube");
        wordList.add("PASTA|A,S,P,A,T|food_pasta|an Italian food item");
        wordList.add("PANSY|P,S,A,N,Y|flower_pansy|A red flower");
        wordList.add("YACHT|H,Y,T,A,C|transport_yatch|A water transport");
        wordList.add("JUICE|C,J,E,U,I|food_juice|A drink");
        wordList.add("TOAST|S,T,O,T,A|food_toast|");
        wordList.add("VENUS|N,E,U,V,S|solar_venus|A planet");
        wordList.add("PILOT|L,P,O,I,T|prof_pilot|A person who operates flying controls of an aircraft");
        wordList.add("BUGLE|L,E,B,U,G|music_bugle|A musical instrument");
        wordList.add("BREAD|A,E,B,D,R|food_breads|A food");
        wordList.add("CHAIN|I,C,A,H,N|object_chain|A link of oval shapes metal blocks");
        wordList.add("CABLE|A,B,C,E,L|object_cable|A power cord");
        return wordList;
    }

    /**
     * Builds the 6-letter list. A letter part can repeat a character several times: BANANA gives
     * N,A,B,A,A,N, with three A entries and two N entries. Letter order is fixed per record, not
     * per word: ORANGE is R,O,N,A,E,G here but E,G,A,O,N,R in the colour list.
     */
    public static List<String> populate6LetterWordsData() {
        wordList = new ArrayList<>();
        wordList.add("BURGER|U,B,R,R,E,G|food_burger|A junk food");
        wordList.add("BOTTLE|T,T,L,B,O,E|object_bottle|A container for liquid");
        wordList.add("PURPLE|E,L,P,R,U,P|color_purple|A color");
        wordList.add("BRIDGE|G,D,I,B,R,E|object_bridge|A link between two places");
        wordList.add("DOCTOR|C,D,O,T,R,O|prof_doctor|A qualified person who treats ill peoples");
        wordList.add("ORANGE|R,O,N,A,E,G|fruit_orange|A fruit as well color name");
        wordList.add("GRAPES|R,E,A,G,P,S|fruit_grapes|A fruit");
        wordList.add("JACKET|T,A,C,J,K,E|object_jacket|A Dress type");
        wordList.add("SCHOOL|L,O,O,C,H,S|object_school|Children education place");
        wordList.add("THIRTY|R,T,Y,I,H,T|counting_30|A number or counting");
        wordList.add("GARLIC|C,L,A,G,R,I|vegetable_garlic|A root vegetable");
        wordList.add("SATURN|N,S,A,T,R,U|solar_saturn|A planet");
        wordList.add("LAPTOP|L,T,A,P,P,O|object_laptop|A personal computer");
        wordList.add("BANANA|N,A,B,A,A,N|fruit_banana|A fruit");
        wordList.add("CUCKOO|O,O,K,U,C,C|bird_cuckoo|A bird");
        wordList.add("ORCHID|R,O,C,D,H,I|flower_orchid|A flower");
        wordList.add("TOMATO|O,A,T,M,O,T|vegetable_tomato|");
        wordList.add("OYSTER|S,T,Y,O,R,E|sea_oyster|A sea animal");
        wordList.add("WINDOW|W,D,N,I,W,O|object_windows|space in wall for sunlight and fresh air");
        // SISTER reuses object_girl, the identifier GIRL carries in the 4-letter list, so two
        // different words share one identifier.
        wordList.add("SISTER|R,E,S,T,I,S|object_girl|your sibling");
        wordList.add("PARROT|T,A,P,R,O,R|bird_parrot|A bird");
        wordList.add("CASTLE|C,T,E,L,A,S|object_castle|A Palace");
        wordList.add("TWELVE|W,E,L,E,T,V|counting_12|A number or counting");
        wordList.add("CHERRY|R,C,R,E,Y,H|fruit_cherry|A fruit");
        wordList.add("ENGINE|N,G,I,E,N,E|object_engine|who pulls carriages");
        wordList.add("POTATO|T,P,O,T,A,O|vegetable_potato|A root vegetable");
        wordList.add("FINGER|N,G,I,E,R,F|body_finger|A body part");
        wordList.add("TEMPLE|P,E,L,T,M,E|object_temple|A Hindu's worship place");
        wordList.add("TURNIP|P,U,R,I,T,N|vegetable_turnip|A root vegetable");
        wordList.add("RADISH|H,I,R,D,A,S|vegetable_radish|A vegetable");
        wordList.add("RABBIT|A,R,B,T,I,B|animal_rabbit|An Animal");
        wordList.add("GUITAR|A,G,I,U,R,T|music_guitar|A stringed musical instrument");
        wordList.add("TWENTY|Y,N,E,T,W,T|counting_20|A number or counting");
        wordList.add("PAPAYA|Y,A,P,P,A,A|fruit_papaya|A fruit");
        wordList.add("CIRCLE|E,I,C,C,R,L|shape_circle|A most common shape");
        wordList.add("MONKEY|O,N,M,Y,K,E|animal_monkey|An Animal");
        wordList.add("CAMERA|R,A,M,C,A,E|object_camera|It clicks photos");
        wordList.add("CARROT|R,O,C,A,R,T|vegetable_carrot|A Vegetable name");
        wordList.add("PIGEON|N,P,E,I,O,G|bird_pigeon|A bird");
        wordList.add("POLICE|O,C,P,I,E,L|prof_police|A force have duty of maintaining law and order");
        wordList.add("GINGER|R,E,G,N,I,G|vegetable_ginger|A Vegetable name");
        wordList.add("TURTLE|L,T,R,U,T,E|sea_turtle|A sea animal");
        wordList.add("SAMOSA|A,O,S,M,A,S|food_samosa|A tasty indian snack");
        wordList.add("COOKIE|K,O,O,C,E,I|food_cookie|A small snack item- round shape");
        wordList.add("MERCURY|R,E,M,C,R,U,Y|solar_mercury|A planet");
        wordList.add("ROCKET|R,K,T,E,C,O|transport_rocket|A transport for space");
        wordList.add("SQUARE|E,Q,S,U,R,A|shape_square|A most common shape");
        wordList.add("WALLET|E,L,L,W,T,A|object_wallet|A folding case for holding money and plastic cards");
        wordList.add("FLOWER|W,F,L,E,O,R|flower_general|A beautiful object in the garden");
        wordList.add("YELLOW|E,L,Y,L,W,O|color_yellow|A primary color");
        return wordList;
    }

    /**
     * Builds the colour list. Word lengths run from 3 (RED) to 6 (YELLOW, PURPLE, ORANGE, GOLDEN),
     * so callers cannot assume one length per list here. Most records repeat entries from the
     * length-based lists with the same identifier, e.g. RED with color_red.
     */
    public static List<String> populateColourWordsData() {
        wordList = new ArrayList<>();
        wordList.add("RED|D,R,E|color_red|A primary color");
        wordList.add("YELLOW|E,L,Y,L,W,O|color_yellow|A primary color");
        wordList.add("BLUE|E,L,B,U|color_blue|A primary color");
        wordList.add("BLACK|K,B,L,C,A|color_black|A color");
        wordList.add("PINK|I,P,K,N|color_pink|A color");
        wordList.add("WHITE|I,T,W,E,H|color_white|A color");
        wordList.add("GREEN|R,E,G,E,N|color_green|A color");
        wordList.add("BROWN|B,O,N,R,W|color_brown|A color");
        wordList.add("PURPLE|E,L,P,R,U,P|color_purple|A color");
        wordList.add("ORANGE|E,G,A,O,N,R|color_orange|A color");
        wordList.add("GREY|Y,G,E,R|color_grey|A color");
        wordList.add("GOLDEN|N,G,L,O,E,D|color_golden|A color");
        return wordList;
    }

    /**
     * Builds the animal list, with lengths from 3 (DOG, CAT, COW, PIG, FOX) to 8 (ELEPHANT,
     * KANGAROO). Several longer words, such as ELEPHANT, GIRAFFE, LEOPARD and KANGAROO, have an
     * empty description, so their records end with '|'.
     */
    public static List<String> populateAnimalWordsData() {
        wordList = new ArrayList<>();
        wordList.add("DOG|G,D,O|animal_dog|A pet animal");
        wordList.add("COW|W,O,C|animal_cow|A farm animal");
        wordList.add("MONKEY|O,N,M,Y,K,E|animal_monkey|An Animal");
        // CAT's letters are T,A,C here but A,T,C in the 3-letter list; each record fixes its own
        // order, and nothing in this class shuffles letters at run time.
        wordList.add("CAT|T,A,C|animal_cat|A pet animal");
        wordList.add("SHEEP|E,E,S,H,P|animal_sheep|A farm animal");
        wordList.add("HORSE|E,H,O,S,R|animal_horse|A farm animal");
        wordList.add("RABBIT|T,A,B,R,B,I|animal_rabbit|A pet animal");
        wordList.add("LION|I,N,O,L|animal_lion|A jungle animal");
        wordList.add("CAMEL|L,M,C,A,E|animal_camel|An animal");
        wordList.add("TIGER|R,I,T,E,G|animal_tiger|A wild Animal");
        wordList.add("ELEPHANT|T,A,E,H,L,E,N,P|animal_elephant|");
        wordList.add("DEER|R,E,D,E|animal_deer|An animal");
        wordList.add("GOAT|T,O,G,A|animal_goat|A farm animal");
        wordList.add("GIRAFFE|R,A,F,G,I,E,F|animal_giraffe|");
        wordList.add("PIG|G,I,P|animal_pig|A farm animal");
        wordList.add("PANDA|A,P,N,A,D|animal_panda|An animal");
        wordList.add("LEOPARD|A,P,R,L,O,E,D|animal_leopard|");
        wordList.add("FOX|X,F,O|animal_fox|An animal");
        wordList.add("KANGAROO|R,O,K,A,O,N,A,G|animal_kangaroo|");
        wordList.add("BEAR|R,E,A,B|animal_bear|An animal");
        wordList.add("WOLF|L,O,W,F|animal_wolf|An animal");
        return wordList;
    }

    /**
     * Builds the bird list, with lengths from 3 (OWL, HEN, EMU) to 8 (FLAMINGO). Every identifier
     * starts with bird_, so grouping by the text before the underscore keeps all these records
     * together.
     */
    public static List<String> populateBirdsWordsData() {
        wordList = new ArrayList<>();
        wordList.add("CROW|W,O,R,C|bird_crow|");
        wordList.add("PIGEON|N,P,E,I,O,G|bird_pigeon|A bird");
        wordList.add("OWL|L,O,W|bird_owl|A bird who is awake in night");
        wordList.add("FLAMINGO|I,N,F,M,A,L,O,G|bird_flamingo|");
        wordList.add("PEACOCK|C,K,P,E,C,A,O|bird_peacock|A beautiful bird");
        wordList.add("DUCK|K,D,U,C|bird_duck|A bird");
        wordList.add("COCK|K,O,C,C|bird_cock|A bird");
        wordList.add("SPARROW|R,P,W,S,R,O,A|bird_sparrow|");
        wordList.add("PARROT|T,A,P,R,O,R|bird_parrot|A bird");
        // Here the letter part ends with a comma, "N,H,E,". String.split on ',' drops the trailing
        // empty string and still returns three letters N, H, E, whereas a split with a negative
        // limit would return a fourth, empty entry.
        wordList.add("HEN|N,H,E,|bird_hen|A bird");
        wordList.add("SWAN|N,S,W,A|bird_swan|A bird");
        wordList.add("OSTRICH|C,H,O,T,S,I,R|bird_ostrich|");
        wordList.add("ROBIN|I,R,N,O,B|bird_robin|A bird");
        wordList.add("EAGLE|E,E,G,L,A|bird_eagle|A bird");
        wordList.add("KIWI|I,W,K,I|bird_kiwi|A bird");
        wordList.add("PENGUIN|N,G,E,N,P,I,U|bird_penguin|");
        wordList.add("EMU|M,E,U|bird_emu|A big bird");
        wordList.add("CUCKOO|O,O,K,U,C,C|bird_cuckoo|A bird");
        wordList.add("CRANE|N,C,E,R,A|bird_crane|A bird");
        wordList.add("FALCON|N,C,O,F,L,A|bird_falcon|A bird");
        return wordList;
    }

    /**
     * Builds the body-part list, with lengths from 3 (EYE, ARM, LEG) to 8 (SHOULDER). Descriptions
     * are empty for ARM, HEAD, FINGER, NAIL, LEG and NECK.
     */
    public static List<String> populateBodyPartsWordsData() {
        wordList = new ArrayList<>();
        wordList.add("EYE|Y,E,E|body_eye|A body part");
        wordList.add("NOSE|S,E,O,N|body_nose|A body part");
        wordList.add("ARM|M,A,R|body_arm|");
        wordList.add("HEAD|D,H,A,E|body_head|");
        wordList.add("FINGER|N,I,F,E,R,G|body_finger|");
        wordList.add("NAIL|N,L,A,I|body_nail|");
        wordList.add("LEG|G,L,E|body_leg|");
        wordList.add("MOUTH|U,M,T,H,O|body_mouth|A body part");
        wordList.add("KNEE|E,K,E,N|body_knee|A body part");
        wordList.add("NECK|C,N,K,E|body_neck|");
        wordList.add("SPINE|E,S,I,P,N|body_spine|A body part");
        wordList.add("THUMB|B,T,U,H,M|body_thumb|A body part");
        wordList.add("TEETH|E,E,T,T,H|body_teeth|A body part");
        // Some body words reuse another word's identifier: PALM carries body_hand and ELBOW
        // carries body_arm, the same as HAND and ARM, so identifiers group words rather than
        // naming each one.
        wordList.add("PALM|M,A,L,P|body_hand|A body part");
        wordList.add("CHEST|E,S,H,C,T|body_chest|A body part");
        wordList.add("SHOULDER|E,O,S,H,U,R,L,D|body_shoulders|A body part");
        wordList.add("ELBOW|W,E,B,L,O|body_arm|A body part");
        wordList.add("FOOT|O,O,T,F|body_foot|A body part");
        wordList.add("FACE|A,F,E,C|body_face|A body part");
        wordList.add("HAIR|A,R,I,H|body_hair|A body part");
        return wordList;
    }

    /**
     * Builds the number words in ascending order from ONE to HUNDRED. The identifier suffix is the
     * numeric value, so taking the text after the underscore and passing it to Integer.parseInt
     * gives 13 for THIRTEEN and 100 for HUNDRED. After TWENTY the values step by ten, so 21 to 29
     * have no record. Every description is empty.
     */
    public static List<String> populateCountingWordsData() {
        wordList = new ArrayList<>();
        wordList.add("ONE|N,O,E|counting_1|");
        wordList.add("TWO|W,T,O|counting_2|");
        wordList.add("THREE|E,T,R,H,E|counting_3|");
        wordList.add("FOUR|R,O,U,F|counting_4|");
        wordList.add("FIVE|E,I,F,V|counting_5|");
        wordList.add("SIX|I,X,S|counting_6|");
        wordList.add("SEVEN|V,E,N,E,S|counting_7|");
        wordList.add("EIGHT|I,G,T,H,E|counting_8|");
        wordList.add("NINE|I,N,E,N|counting_9|");
        wordList.add("TEN|N,T,E|counting_10|");
        wordList.add("ELEVEN|N,E,L,E,E,V|counting_11|");
        wordList.add("TWELVE|W,E,L,E,T,V|counting_12|");
        wordList.add("THIRTEEN|N,E,T,E,I,H,R,T|counting_13|");
        wordList.add("FOURTEEN|N,E,F,O,E,U,R,T|counting_14|");
        wordList.add("FIFTEEN|F,E,N,E,I,F,T|counting_15|");
        wordList.add("SIXTEEN|X,E,T,E,I,N,S|counting_16|");
        wordList.add("SEVENTEEN|N,E,T,E,N,S,E,V,E|counting_17|");
        wordList.add("EIGHTEEN|G,H,E,T,E,I,E,N|counting_18|");
        wordList.add("NINETEEN|N,E,T,E,I,N,N,E|counting_19|");
        wordList.add("TWENTY|Y,N,E,T,W,T|counting_20|");
        wordList.add("THIRTY|R,T,Y,I,H,T|counting_30|");
        wordList.add("FORTY|T,R,O,F,Y|counting_40|");
        wordList.add("FIFTY|F,Y,I,F,T|counting_50|");
        wordList.add("SIXTY|X,T,I,S,Y|counting_60|");
        wordList.add("SEVENTY|V,E,T,N,E,S,Y|counting_70|");
        wordList.add("EIGHTY|T,E,I,H,G,Y|counting_80|");
        wordList.add("NINETY|Y,N,E,I,N,T|counting_90|");
        wordList.add("HUNDRED|E,H,D,D,U,N,R|counting_100|");
        return wordList;
    }

    /**
     * Builds one word per letter of the alphabet, ordered by first letter from APPLE to ZEBRA, so
     * the record at index i starts with the character 'A' + i; for example, index 23 gives X for
     * XYLOPHONE.
     */
    public static List<String> populateAlphabetsWordsData() {
        wordList = new ArrayList<>();
        wordList.add("APPLE|E,P,L,P,A|fruit_apple|");
        wordList.add("BALL|A,L,L,B|object_ball|A round playing object");
        wordList.add("CAT|T,A,C|animal_cat|A pet animal");
        wordList.add("DOG|G,D,O|animal_dog|A pet animal");
        wordList.add("ELEPHANT|T,A,E,H,L,E,N,P|animal_elephant|");
        wordList.add("FISH|I,F,H,S|sea_fish|");
        wordList.add("GRAPES|S,A,P,G,E,R|fruit_grapes|");
        wordList.add("HORSE|E,H,O,S,R|animal_horse|A farm animal");
        wordList.add("ICECREAM|R,E,C,I,C,M,A,E|food_icecream|");
        wordList.add("JUG|G,U,J|object_jug|A water container");
        wordList.add("KITE|I,K,E,T|object_kite|Flying object");
        wordList.add("LION|I,N,O,L|animal_lion|A jungle animal");
        wordList.add("MANGO|G,M,N,O,A|fruit_mango|");
        wordList.add("NEST|S,N,E,T|object_nest|");
        wordList.add("ORANGE|N,A,O,E,R,G|fruit_orange|A fruit or color");
        wordList.add("PARROT|T,A,P,R,O,R|bird_parrot|A bird");
        wordList.add("QUEEN|N,E,Q,E,U|object_queen|The head of a kingdom or country");
        wordList.add("RABBIT|T,A,B,R,B,I|animal_rabbit|A pet animal");
        wordList.add("SHIP|P,S,I,H|transport_ship|");
        wordList.add("TRAIN|N,I,A,T,R|transport_train|");
        wordList.add("UMBRELLA|M,L,U,E,L,B,A,R|object_umbrella|");
        wordList.add("VAN|N,A,V|transport_van|");
        wordList.add("WATCH|T,A,W,C,H|object_watch|A time element");
        wordList.add("XYLOPHONE|L,P,Y,E,O,X,H,N,O|music_xylophone|");
        wordList.add("YELLOW|E,L,Y,L,W,O|color_yellow|");
        wordList.add("ZEBRA|R,Z,E,B,A|animal_zebra|An Animal");
        return wordList;
    }

    /**
     * Builds the flower list, with lengths from 4 (ROSE, LILY) to 9 (SUNFLOWER, CARNATION,
     * GLADIOLUS). A 9-letter word splits into nine letter entries: GLADIOLUS gives
     * S,L,D,A,U,G,I,O,L, with L twice.
     */
    public static List<String> populateFlowersWordsData() {
        wordList = new ArrayList<>();
        wordList.add("ROSE|S,O,R,E|flower_rose|");
        wordList.add("LOTUS|S,L,O,U,T|flower_lotus|");
        wordList.add("MARIGOLD|D,A,R,M,I,O,L,G|flower_marigold|");
        wordList.add("DAHLIA|I,A,H,D,L,A|flower_dahlia|");
        wordList.add("PLUMERIA|R,L,U,E,P,M,A,I|flower_plumeria|");
        wordList.add("ORCHID|R,O,C,D,H,I|flower_orchid|A flower");
        wordList.add("SUNFLOWER|R,E,F,S,N,U,W,O,L|flower_sunflower|");
        wordList.add("PANSY|P,S,A,N,Y|flower_pansy|");
        wordList.add("LAVENDER|E,R,A,L,D,V,E,N|flower_lavender|");
        wordList.add("DAISY|Y,A,D,S,I|flower_daisy|A flower");
        wordList.add("HIBISCUS|I,S,H,I,C,U,S,B|flower_hibiscus|");
        wordList.add("POPPY|P,Y,P,O,P|flower_poppy|A flower");
        wordList.add("JASMINE|E,A,J,M,S,I,N|flower_jasmine|");
        wordList.add("CARNATION|N,A,C,T,R,I,N,O,A|flower_carnation|");
        wordList.add("LILY|L,L,Y,I|flower_lily|A flower");
        wordList.add("ASTER|S,A,E,T,R|flower_aster|A flower");
        wordList.add("DAFFODIL|O,A,F,D,D,F,I,L|flower_daffodil|");
        wordList.add("TULIP|P,U,I,L,T|flower_tulip|A flower");
        wordList.add("BLUEBELL|U,L,L,B,E,B,L,E|flower_bluebell|");
        wordList.add("GLADIOLUS|S,L,D,A,U,G,I,O,L|flower_gladiolus|");
        return wordList;
    }

    /**
     * Builds the fruit list, from FIG (3 letters) to WATERMELON and STRAWBERRY (10 letters), so
     * anything sized for six letters cannot hold every record. Letter parts repeat characters as
     * the word does: STRAWBERRY gives three R entries.
     */
    public static List<String> populateFruitsWordsData() {
        wordList = new ArrayList<>();
        wordList.add("MANGO|G,M,N,O,A|fruit_mango|");
        wordList.add("APPLE|E,P,L,P,A|fruit_apple|");
        wordList.add("GRAPES|S,A,P,G,E,R|fruit_grapes|");
        wordList.add("PAPAYA|Y,A,P,P,A,A|fruit_papaya|");
        wordList.add("BANANA|N,A,A,N,A,B|fruit_banana|");
        wordList.add("FIG|G,I,F|fruit_fig|");
        wordList.add("LYCHEE|Y,L,H,E,E,C|fruit_lychee|");
        wordList.add("COCONUT|T,C,N,O,C,U,O|fruit_coconut|");
        wordList.add("WATERMELON|L,E,W,A,R,E,M,N,O,T|fruit_watermelon|");
        wordList.add("CHERRY|R,C,R,E,Y,H|fruit_cherry|A fruit");
        wordList.add("PEAR|E,A,R,P|fruit_pear|");
        wordList.add("KIWI|I,W,I,K|fruit_kiwi|");
        wordList.add("BLUEBERRY|E,L,B,R,E,U,B,Y,R|fruit_blueberry|");
        wordList.add("ORANGE|N,A,O,E,R,G|fruit_orange|");
        wordList.add("MELON|L,E,O,N,M|fruit_melon|A giant size fruit");
        wordList.add("STRAWBERRY|S,R,A,E,T,B,W,Y,R,R|fruit_strawberry|");
        wordList.add("GUAVA|U,A,G,A,V|fruit_guava|A fruit");
        wordList.add("PINEAPPLE|A,P,N,E,P,I,L,E,P|fruit_pineapple|");
        wordList.add("DATE|E,D,T,A|fruit_date|A dried fruit");
        wordList.add("PLUM|L,U,M,P|fruit_plum|A fruit");
        return wordList;
    }

    /**
     * Builds the vegetable list. Identifier suffixes need not spell the word: LADYFINGER carries
     * vegetable_okra, so the third field cannot be rebuilt by lower-casing the first.
     */
    public static List<String> populateVegetablesWordsData() {
        wordList = new ArrayList<>();
        wordList.add("PEAS|S,E,A,P|vegetable_peas|");
        wordList.add("LEMON|E,O,N,M,L|vegetable_lemon|");
        wordList.add("LADYFINGER|D,A,L,F,G,I,E,Y,R,N|vegetable_okra|");
        wordList.add("TOMATO|O,A,T,M,O,T|vegetable_tomato|");
        wordList.add("PUMPKIN|N,K,P,M,U,I,P|vegetable_pumpkin|");
        wordList.add("RADISH|H,I,R,D,A,S|vegetable_radish|");
        wordList.add("MINT|T,M,I,N|vegetable_mint|");
        wordList.add("CORN|N,O,C,R|vegetable_corn|");
        wordList.add("CUCUMBER|R,C,M,U,C,U,B,E|vegetable_cucumber|");
        wordList.add("BRINJAL|R,I,J,B,N,L,A|vegetable_brinjal|");
        wordList.add("GINGER|E,G,R,G,N,I|vegetable_ginger|");
        wordList.add("POTATO|T,P,O,T,A,O|vegetable_potato|A root vegetable");
        wordList.add("SPINACH|N,P,I,S,A,H,C|vegetable_spinach|");
        wordList.add("ONION|N,I,O,N,O|vegetable_onion|A root vegetable");
        wordList.add("GARLIC|C,L,A,G,R,I|vegetable_garlic|A root vegetable");
        wordList.add("CAPSICUM|S,A,C,I,C,M,P,U|vegetable_capsicum|");
        wordList.add("CARROT|R,T,A,R,O,C|vegetable_carrot|A root vegetable");
        wordList.add("CABBAGE|B,A,G,B,C,A,E|vegetable_cabbage|");
        wordList.add("BROCCOLI|L,O,C,B,O,C,R,I|vegetable_broccoli|");
        wordList.add("TURNIP|P,U,R,I,T,N|vegetable_turnip|A root vegetable");
        return wordList;
    }

    /**
     * Builds the sea-animal list of eleven records, from FISH and CRAB (4 letters) to JELLYFISH
     * (9). Each identifier here starts with sea_.
     */
    public static List<String> populateSeaAnimalsWordsData() {
        wordList = new ArrayList<>();
        wordList.add("FISH|I,F,H,S|sea_fish|");
        wordList.add("WHALE|E,W,A,H,L|sea_whale|A big sea animal");
        wordList.add("CRAB|B,A,R,C|sea_crab|A sea animal");
        wordList.add("JELLYFISH|L,E,L,I,F,H,J,S,Y|sea_jellyfish|");
        wordList.add("OYSTER|S,T,Y,O,R,E|sea_oyster|A sea animal");
        wordList.add("TURTLE|L,T,R,U,T,E|sea_turtle|A sea animal");
        wordList.add("OCTOPUS|U,O,T,P,O,C,S|sea_octopus|");
        wordList.add("SEAHORSE|S,S,O,H,E,E,R,A|sea_seahorse|");
        wordList.add("DOLPHIN|N,O,L,D,H,I,P|sea_dolphin|A sea animal");
        wordList.add("STARFISH|R,I,F,H,T,S,S,A|sea_starfish|");
        wordList.add("SHARK|H,A,R,K,S|sea_shark|");
        return wordList;
    }

    /**
     * Builds the food list. ICECREAM is written as one word, so its letter part has eight entries,
     * with two C and two E. Words that also appear in the length lists reuse their identifiers,
     * e.g. EGG keeps food_egg.
     */
    public static List<String> populateFoodWordsData() {
        wordList = new ArrayList<>();
        wordList.add("BISCUIT|I,B,U,C,I,T,S|food_biscuit|");
        wordList.add("PIZZA|P,Z,A,I,Z|food_pizza|");
        wordList.add("CAKE|K,A,C,E|food_cake|A delicious soft food item");
        wordList.add("RICE|C,E,I,R|food_rice|A food item");
        wordList.add("JUICE|C,J,E,U,I|food_juice|A drink");
        wordList.add("TEA|E,A,T|food_tea|A drink");
        wordList.add("SAMOSA|A,O,S,M,A,S|food_samosa|A tasty indian snack");
        wordList.add("ICECREAM|R,E,C,I,C,M,A,E|food_icecream|");
        wordList.add("DOSA|A,O,D,S|food_dosa|A tasty south-indian snack");
        wordList.add("DOUGHNUT|O,D,U,H,N,G,U,T|food_doughnut|");
        wordList.add("EGG|G,E,G|food_egg|");
        wordList.add("COOKIE|K,O,O,C,E,I|food_cookie|A small snack item- round shape");
        wordList.add("SANDWICH|H,S,W,A,D,N,I,C|food_sandwich|");
        wordList.add("PASTA|A,S,P,A,T|food_pasta|an Italian food item");
        wordList.add("MILK|K,L,M,I|food_milk|A healthy drink");
        wordList.add("BURGER|E,R,R,G,B,U|food_burger|A unhealthy food");
        wordList.add("WATER|R,E,W,T,A|food_water|A liquid");
        wordList.add("IDLI|D,I,L,I|food_idli|A South-Indian dish");
        wordList.add("TOAST|S,T,O,T,A|food_toast|");
        wordList.add("BREAD|A,E,B,D,R|food_breads|A food");
        return wordList;
    }

    /**
     * Builds the solar-system list. STAR and MOON sit alongside the planets, and SUN keeps the
     * identifier solar_sun from the 3-letter list, although its letters are ordered N,S,U here and
     * N,U,S there.
     */
    public static List<String> populateSolarWordsData() {
        wordList = new ArrayList<>();
        wordList.add("EARTH|H,E,A,T,R|solar_earth|");
        wordList.add("MERCURY|R,E,M,C,R,U,Y|solar_mercury|");
        wordList.add("JUPITER|P,R,J,T,U,E,I|solar_jupiter|");
        wordList.add("MOON|O,M,O,N|solar_moon|");
        wordList.add("SATURN|N,S,A,T,R,U|solar_saturn|A planet");
        wordList.add("MARS|S,A,M,R|solar_mars|A planet");
        wordList.add("STAR|A,S,T,R|solar_star|");
        wordList.add("NEPTUNE|P,E,N,U,T,N,E|solar_neptune|");
        wordList.add("VENUS|N,E,U,V,S|solar_venus|A planet");
        wordList.add("SUN|N,S,U|solar_sun|");
        wordList.add("URANUS|S,N,U,A,R,U|solar_uranus|");
        return wordList;
    }

    /**
     * Builds the transport list, from the 3-letter CAR, BUS, VAN and CAB up to the 10-letter
     * HELICOPTER. Every identifier starts with transport_, so grouping by the text before the
     * underscore keeps these records together.
     */
    public static List<String> populateTransportWordsData() {
        wordList = new ArrayList<>();
        wordList.add("TRAIN|N,I,A,T,R|transport_train|");
        wordList.add("CAR|R,C,A|transport_car|");
        wordList.add("ROCKET|R,K,T,E,C,O|transport_rocket|");
        wordList.add("TAXI|A,X,I,T|transport_taxi|");
        wordList.add("HELICOPTER|E,C,H,L,R,I,T,E,O,P|transport_helicopter|");
        wordList.add("BUS|S,B,U|transport_bus|");
        wordList.add("CYCLE|E,Y,C,C,L|transport_cycle|A environment friendly transport");
        wordList.add("AEROPLANE|P,A,E,L,A,R,O,N,E|transport_aeroplane|");
        wordList.add("BOAT|T,O,B,A|transport_boat|A water transport");
        wordList.add("YACHT|H,Y,T,A,C|transport_yatch|A water transport");
        wordList.add("MOTORBIKE|K,O,O,M,T,R,B,I,E|transport_motorbike|");
        wordList.add("LORRY|R,O,R,Y,L|transport_lorry|A heavy vehicle");
        wordList.add("TRUCK|K,T,R,U,C|transport_truck|A heavy vehicle");
        wordList.add("SHIP|P,S,I,H|transport_ship|");
        wordList.add("VAN|N,A,V|transport_van|");
        wordList.add("TRACTOR|A,R,C,R,T,O,T|transport_tractor|");
        wordList.add("SCOOTER|T,O,S,E,O,R,C|transport_scooter|");
        wordList.add("AMBULANCE|A,B,C,E,A,N,U,L,M|transport_ambulance|");
        wordList.add("TRAM|T,M,R,A|transport_tram|");
        wordList.add("CART|R,A,T,C|transport_cart|");
        wordList.add("CAB|A,B,C|transport_cab|A rented vehicle");
        return wordList;
    }

    /**
     * Builds the profession list, every identifier starting with prof_, from CHEF (4 letters) to
     * CARPENTER and SCIENTIST (9). ENGINEER's letter part has three E entries and two N entries,
     * one per character of the word.
     */
    public static List<String> populateProfessionWordsData() {
        wordList = new ArrayList<>();
        wordList.add("CHEF|F,C,E,H|prof_chef|A skilled and trained cook");
        wordList.add("POLICE|O,C,P,I,E,L|prof_police|A force have duty of maintaining law and order");
        wordList.add("ARTIST|R,A,S,T,T,I|prof_artist|");
        wordList.add("DENTIST|E,S,T,D,N,I,T|prof_dentist|A person who examines your teeth and gums");
        wordList.add("TEACHER|E,T,A,H,C,R,E|prof_teacher|");
        wordList.add("NURSE|U,N,R,S,E|prof_nurse|A person trained to care of sick or infirm.");
        wordList.add("TAILOR|R,A,T,L,I,O|prof_tailor|");
        wordList.add("COBBLER|B,O,B,R,C,L,E|prof_cobbler|");
        wordList.add("BARBER|R,A,B,B,R,E|prof_barber|");
        wordList.add("LAWYER|Y,A,W,L,R,E|prof_lawyer|");
        wordList.add("ENGINEER|R,N,E,E,E,G,I,N|prof_engineer|");
        wordList.add("DOCTOR|O,T,R,O,C,D|prof_doctor|A qualified person who treats ill peoples");
        wordList.add("POSTMAN|P,S,A,O,T,N,M|prof_postman|");
        wordList.add("SOLDIER|L,O,E,D,S,I,R|prof_soldier|");
        wordList.add("PILOT|L,P,O,I,T|prof_pilot|A person who operates flying controls of an aircraft");
        wordList.add("CARPENTER|A,R,P,E,N,C,R,T,E|prof_carpenter|");
        wordList.add("GARDENER|D,A,N,G,R,E,E,R|prof_gardener|");
        wordList.add("SCIENTIST|N,S,C,T,E,I,S,T,I|prof_scientist|");
        wordList.add("PAINTER|T,N,R,A,I,P,E|prof_painter|");
        wordList.add("PLUMBER|M,R,E,P,B,U,L|prof_plumber|");
        return wordList;
    }

    /**
     * Builds the month names in calendar order, so index 0 is JANUARY and index 11 is DECEMBER.
     * All twelve share the identifier object_calendar and have empty descriptions, so the word is
     * the only field that tells them apart.
     */
    public static List<String> populateMonthsWordsData() {
        wordList = new ArrayList<>();
        wordList.add("JANUARY|N,A,U,A,Y,R,J|object_calendar|");
        wordList.add("FEBRUARY|B,E,U,A,R,Y,F,R|object_calendar|");
        wordList.add("MARCH|R,A,C,M,H|object_calendar|");
        wordList.add("APRIL|L,A,P,I,R|object_calendar|");
        wordList.add("MAY|A,M,Y|object_calendar|");
        wordList.add("JUNE|E,N,J,U|object_calendar|");
        wordList.add("JULY|Y,J,U,L|object_calendar|");
        wordList.add("AUGUST|G,A,U,U,T,S|object_calendar|");
        wordList.add("SEPTEMBER|R,E,B,M,S,P,E,T,E|object_calendar|");
        wordList.add("OCTOBER|T,O,C,B,R,E,O|object_calendar|");
        wordList.add("NOVEMBER|V,O,E,M,N,R,E,B|object_calendar|");
        wordList.add("DECEMBER|R,E,B,D,E,E,M,C|object_calendar|");
        return wordList;
    }

    /**
     * Builds the seven weekday names from MONDAY to SUNDAY, so index 0 is MONDAY and index 6 is
     * SUNDAY; like the months, they all use object_calendar with no description. WEDNESDAY's
     * letter part lists nine entries, including two D and two E.
     */
    public static List<String> populateWeekdaysWordsData() {
        wordList = new ArrayList<>();
        wordList.add("MONDAY|O,N,D,M,Y,A|object_calendar|");
        wordList.add("TUESDAY|D,Y,A,U,E,S,T|object_calendar|");
        wordList.add("WEDNESDAY|Y,W,A,D,N,E,E,S,D|object_calendar|");
        wordList.add("THURSDAY|H,T,D,A,Y,S,R,U|object_calendar|");
        wordList.add("FRIDAY|A,F,D,Y,R,I|object_calendar|");
        wordList.add("SATURDAY|D,A,S,T,Y,U,A,R|object_calendar|");
        wordList.add("SUNDAY|N,S,U,Y,A,D|object_calendar|");
        return wordList;
    }

    /**
     * Builds the instrument list, with lengths from 4 (DRUM) to 10 (TAMBOURINE). TOMTOM gives six
     * letter entries with each of T, O and M twice, and XYLOPHONE matches the alphabet list's
     * record exactly.
     */
    public static List<String> populateMusicWordsData() {
        wordList = new ArrayList<>();
        wordList.add("FLUTE|U,E,L,T,F|music_flute|A wind instrument made from a tube");
        wordList.add("TRUMPET|M,E,U,T,R,P,T|music_trumpet|");
        wordList.add("TOMTOM|M,O,O,M,T,T|music_tomtom|");
        wordList.add("TABLA|L,A,B,A,T|music_tabla|");
        wordList.add("GUITAR|A,G,I,U,R,T|music_guitar|A stringed musical instrument");
        wordList.add("VIOLIN|I,N,O,V,I,L|music_violin|");
        wordList.add("HARMONIUM|N,M,O,I,H,U,R,M,A|music_harmonium|");
        wordList.add("DRUM|M,R,U,D|music_drum|A musical instrument");
        wordList.add("PIANO|O,P,A,N,I|music_piano|");
        wordList.add("XYLOPHONE|L,P,Y,E,O,X,H,N,O|music_xylophone|");
        wordList.add("SITAR|S,T,I,A,R|music_sitar|");
        wordList.add("BUGLE|L,E,B,U,G|music_bugle|A musical instrument");
        wordList.add("TAMBOURINE|U,E,B,R,I,N,A,O,T,M|music_tambourine|");
        return wordList;
    }

    /**
     * Builds the shape list. STAR keeps the identifier solar_star from the solar list, so not
     * every record here has a shape_ prefix, and grouping by prefix would put STAR with the solar
     * words.
     */
    public static List<String> populateShapesWordsData() {
        wordList = new ArrayList<>();
        wordList.add("CIRCLE|E,I,C,C,R,L|shape_circle|A most common shape");
        wordList.add("SQUARE|E,Q,S,U,R,A|shape_square|A most common shape");
        wordList.add("PENTAGON|N,T,A,E,G,P,N,O|shape_pentagon|");
        wordList.add("HEART|T,A,H,E,R|shape_heart|A Shape");
        wordList.add("TRIANGLE|R,I,T,A,E,N,G,L|shape_triangle|");
        wordList.add("STAR|A,S,T,R|solar_star|");
        wordList.add("OCTAGON|N,G,A,C,O,T,O|shape_octagon|");
        wordList.add("RECTANGLE|N,C,T,G,E,R,A,E,L|shape_rectangle|");
        wordList.add("OVAL|V,O,A,L|shape_oval|");
        wordList.add("HEXAGON|G,E,N,H,O,X,A|shape_hexagon|");
        wordList.add("RHOMBUS|R,S,B,O,M,H,U|shape_rhombus|");
        return wordList;
    }
}
