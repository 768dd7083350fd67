-- Sample rows of the tables SecManagerTest's remote SQL reads and writes (DAO BPData), and its
-- stored procedure sec_fx_tst_prc111 (run with H2's RunScript after security-schema.sql, with
-- the module's classes on the path; running it again resets them).

DELETE FROM SEC_FX_TST;
DELETE FROM SEC_FX_TST1;
DELETE FROM SEC_FX_TST11;
DELETE FROM SEC_FX_TST22;

-- Selected: one row of each column type the typed getters of the remote ResultSet read
INSERT INTO SEC_FX_TST1 VALUES (1, 1.5, 10, 1, 1000000000001, 12.34, DATE '2024-01-31', 'first');
INSERT INTO SEC_FX_TST1 VALUES (2, 2.5, 20, 0, 1000000000002, 56.78, DATE '2024-02-29', 'second');
INSERT INTO SEC_FX_TST1 VALUES (3, 3.5, 30, 1, 1000000000003, 90.12, DATE '2024-03-31', NULL);

-- Updated and deleted where A1 = 'Test'
INSERT INTO SEC_FX_TST11 (A1, A2) VALUES ('Test', 1.1);
INSERT INTO SEC_FX_TST11 (A1, A2) VALUES ('Other', 2.2);
INSERT INTO SEC_FX_TST22 (A1, A2) VALUES ('Test', 1.1);
INSERT INTO SEC_FX_TST22 (A1, A2) VALUES ('Other', 2.2);

-- sec_fx_tst_prc111(a1, a2): adds the row (a1, a2) to SEC_FX_TST
DROP ALIAS IF EXISTS SEC_FX_TST_PRC111;
CREATE ALIAS SEC_FX_TST_PRC111 FOR "com.quataren.fx.security.db.SampleProcedures.secFxTstPrc111";

COMMIT;
