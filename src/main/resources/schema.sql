create table if not exists TL_CLIENT (NUMCLIENTID numeric primary key, VC2CLIENTNAME varchar, VC2PASSWORD varchar);
create table if not exists TL_GATEWAY (NUMGATEWAYID numeric primary key, VC2GATEWAYNAME varchar, VC2IP varchar, NUMPORT numeric);
create table if not exists TL_ROUTE (NUMROUTEID numeric primary key, VC2SPNUMBER varchar, NUMCLIENTID numeric);
create table if not exists TL_SPECIALMOBILE (VC2MOBILE varchar primary key, NUMTYPE numeric);
create table if not exists TL_ROUTESTRA (NUMROUTESTRAID numeric primary key, VC2ROUTESTRANAME varchar, NUMGATEWAYID numeric);
create table if not exists TL_SYSTEMCONFIG_NODE (VC2NODEID varchar, VC2NAME varchar, VC2VALUE varchar, primary key (VC2NODEID, VC2NAME));
create table if not exists TL_RPTDATA (NUMSEQID bigserial primary key, NUMSRCSEQID numeric, NUMSYSSEQID numeric,
	NUMSRCCLIENTID numeric, NUMDESTCLIENTID numeric, NUMOPERATORID numeric, VC2REPORTERRORCODE varchar, DATRECVTIME timestamp,
	VC2DESTMOBILE varchar, NUMPKNUMBER numeric, NUMPKTOTAL numeric, VC2MSGID varchar, NUMREPORTSTATUS numeric,
	NUMMESSAGEFORMAT numeric, VC2MESSAGECONTENT varchar, VC2RESERVE1 varchar, VC2RESPERRORCODE varchar,
	NUMRESPONSESTATUS numeric, NUMMODULEID numeric);
create table if not exists TL_BLACKLIST (VC2MOBILE varchar primary key);
