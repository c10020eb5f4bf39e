package com.fentenor.businesspack_db;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int db_v1=0x7f110017;
        public static final int db_v3=0x7f110027;
        public static final int db_v4=0x7f110032;
        public static final int db_v5=0x7f110039;
        public static final int db_v6=0x7f11003a;
        public static final int db_v7=0x7f11003b;
        public static final int db_v8=0x7f11003c;
        public static final int db_v9=0x7f11003d;
        public static final int db_v11=0x7f110018;
        public static final int db_v12=0x7f110019;
        public static final int db_v13=0x7f11001a;
        public static final int db_v18=0x7f11001b;
        public static final int db_v19=0x7f11001c;
        public static final int db_v20=0x7f11001d;
        public static final int db_v21=0x7f11001e;
        public static final int db_v22=0x7f11001f;
        public static final int db_v23=0x7f110020;
        public static final int db_v24=0x7f110021;
        public static final int db_v25=0x7f110022;
        public static final int db_v26=0x7f110023;
        public static final int db_v27=0x7f110024;
        public static final int db_v28=0x7f110025;
        public static final int db_v29=0x7f110026;
        public static final int db_v30=0x7f110028;
        public static final int db_v31=0x7f110029;
        public static final int db_v32=0x7f11002a;
        public static final int db_v33=0x7f11002b;
        public static final int db_v34=0x7f11002c;
        public static final int db_v35=0x7f11002d;
        public static final int db_v36=0x7f11002e;
        public static final int db_v37=0x7f11002f;
        public static final int db_v38=0x7f110030;
        public static final int db_v39=0x7f110031;
        public static final int db_v40=0x7f110033;
        public static final int db_v41=0x7f110034;
        public static final int db_v42=0x7f110035;
        public static final int db_v43=0x7f110036;
        public static final int db_v44=0x7f110037;
        public static final int db_v45=0x7f110038;
        public static final int cleardb=0x7f110015;
        public static final int factory_reset=0x7f11003e;

        private raw() {
        }
    }
    public static final class string {
        public static final int app_name=0x7f12006b;

        private string() {
        }
    }
}
